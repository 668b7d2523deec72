/*
 * Handles a click on the preview entrance by switching between portrait and full-size playback.
 * When the portrait container is visible, it moves to the video container, adjusts overlays and
 * buttons, sizes the container with the screen's width and height swapped, and attaches the player
 * to the landscape play view host. Otherwise it calls hidePlayer. In both cases a click action
 * event is reported afterwards.
 */
package app.ui;

import Y.ARunnableS93S0100000_8;

import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.preview.WebPreviewActivity;

public final class PreviewToggleClickAction implements EntranceClickListener {
    public final WebPreviewActivity activity;

    public PreviewToggleClickAction(WebPreviewActivity webPreviewActivity) {
        this.activity = webPreviewActivity;
    }

    @Override
    public void onClick() {
        if (ViewHelper2.isVisible(activity.getPortraitContainer())) {
            // Switch from the portrait container to the full-size video container
            ViewHelper2.hideView(activity.getPortraitContainer());
            ViewUtils2.setVisibility(0, activity.getVideoContainer());

            ViewHelper2.hideView(activity.getPortraitOverlay());
            ViewUtils2.setVisibility(0, (View) activity.coverView.getValue());
            activity.showControls();
            ViewHelper2.hideView((View) activity.topBar.getValue());
            ViewHelper2.hideView((View) activity.errorOverlay.getValue());

            // Only when paused does this copy PreviewPlaybackListener.onPlayPause, so the buttons
            // match the new container state right after the switch.
            if (activity.getPlayer().getPlayState().isPaused()) {
                if (ViewHelper2.isVisible(activity.getVideoContainer())) {
                    ViewHelper2.hideView(activity.getPlayButton());
                    ViewUtils2.setVisibility(0, activity.getBackButton());
                } else {
                    ViewUtils2.setVisibility(0, activity.getPlayButton());
                    ViewHelper2.hideView(activity.getBackButton());
                }
            }

            ViewHelper2.hideView(activity.getLoadingIndicator());

            HandlerHook.viewPost(activity.getVideoContainer(), new ARunnableS93S0100000_8(activity, 138));

            // Height takes the screen width and width takes the screen height, giving landscape
            // dimensions. For example, a 1080 by 2340 screen gives a container 2340 wide and 1080
            // tall.
            activity.getVideoContainer().getLayoutParams().height = DensityUtils3.getScreenWidth(activity);
            activity.getVideoContainer().getLayoutParams().width = DensityUtils3.getScreenHeight(activity);

            PlayViewHost playViewHost = (PlayViewHost) activity.landscapePlayerView.getValue();
            Player4 player = activity.getPlayer();
            if (player != null) {
                player.attachView(playViewHost);
            }
        } else {
            activity.hidePlayer();
        }
        activity.reportActionEvent("click");
    }
}
