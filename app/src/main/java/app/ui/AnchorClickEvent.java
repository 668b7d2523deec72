/*
 * Event object whose constructor fixes the anchor-click event name passed to BaseEventObject.
 */
package app.ui;

public final class AnchorClickEvent extends BaseEventObject<AnchorClickEvent> {
    public AnchorClickEvent() {
        super("tiktok_video_anchor_click");
    }
}
