/*
 * Reacts to an ad popup closing. It always hides the popup on the owning layout. When the flag is
 * true, it also notifies the playback control and sends a close event for the layout's ad.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AdPopupCloseListener implements PopupCloseCallback {
    public final AdInteractiveLayout owner;

    public AdPopupCloseListener(AdInteractiveLayout layout) {
        this.owner = layout;
    }

    @Override
    public final void onClose(boolean closed) {
        AdInteractiveLayout layout = owner;
        layout.hidePopup();
        if (closed) {
            VideoPlaybackControl controller = layout.playbackControl;
            if (controller != null) {
                controller.onPlaybackChanged();
            }
            Aweme aweme = layout.aweme;
            AdEventBuilder eventBuilder = AdEventFactory.create(
                "draw_ad", "close", aweme != null ? aweme.getAwemeRawAd() : null);
            eventBuilder.addParam("popup_window", "refer");
            eventBuilder.send();
        }
    }
}
