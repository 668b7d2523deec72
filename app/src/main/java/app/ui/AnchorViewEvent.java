/*
 * Event object whose constructor fixes the anchor-view event name passed to BaseEventObject.
 */
package app.ui;

public final class AnchorViewEvent extends BaseEventObject<AnchorViewEvent> {
    public AnchorViewEvent() {
        super("tiktok_video_anchor_view");
    }

}
