/*
 * Player callback for a gallery header that keeps the holder's video control button and its other
 * controls in step with playback. While playing, the button shows a speaker icon matching the mute
 * state and the controls are gone; on pause or completion it shows a play icon and the controls
 * return.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.header.global.GlobalHeaderVH;
import com.ss.android.ugc.tiktok.lite.R;

public final class GlobalHeaderVideoListener implements GalleryPlayerControl {

    public final GlobalHeaderVH viewHolder;

    public GlobalHeaderVideoListener(GlobalHeaderVH vh) {
        this.viewHolder = vh;
    }

    @Override
    public final void startPlayback() {
    }

    @Override
    public final void onPlayStart() {
        // Visibility codes are the View constants: 0 is VISIBLE and 8 is GONE. The icon is set
        // from the mute state here and set again by onMuteChanged below, so both paths end on the
        // same icon.
        viewHolder.getVideoControlButton().setIconRes(viewHolder.getPlayer().isMute() ? R.raw.icon_speaker_x_mark_fill_ltr : R.raw.icon_speaker_2_fill_ltr);
        ViewUtils5.setVisibility(viewHolder.getVideoControlButton(), 0);
        viewHolder.setControlsVisibility(8);
        onMuteChanged(viewHolder.getPlayer().isMute());
    }

    @Override
    public final void onMuteChanged(boolean z) {
        viewHolder.getVideoControlButton().setIconRes(z ? R.raw.icon_speaker_x_mark_fill_ltr : R.raw.icon_speaker_2_fill_ltr);
    }

    @Override
    public final void onPlayCompleted(String str) {
        viewHolder.getVideoControlButton().setIconRes(R.raw.icon_play_fill);
        // The button stays visible with its play icon only when indexOfVideo() returns 0; for any
        // other index it is hidden.
        if (viewHolder.indexOfVideo() != 0) {
            ViewUtils5.setVisibility(viewHolder.getVideoControlButton(), View.GONE);
        }
        viewHolder.setControlsVisibility(0);
    }

    @Override
    public final void onPausePlay(String str) {
        viewHolder.getVideoControlButton().setIconRes(R.raw.icon_play_fill);
        if (viewHolder.indexOfVideo() != 0) {
            ViewUtils5.setVisibility(viewHolder.getVideoControlButton(), View.GONE);
        }
        viewHolder.setControlsVisibility(0);
    }

    @Override
    public final void onResumePlay(String str) {
        ViewUtils5.setVisibility(viewHolder.getVideoControlButton(), View.VISIBLE);
        viewHolder.setControlsVisibility(8);
        onMuteChanged(viewHolder.getPlayer().isMute());
    }

    /**
     * This and the remaining callbacks are no-ops, so failures, progress, state changes and
     * buffering change nothing on screen.
     */
    @Override
    public final void onPlayFailed(String str) {
    }

    @Override
    public final void onPlayRelease() {
    }

    @Override
    public final void onPlayProgressChange(float f) {
    }

    @Override
    public final void onPlayStateChanged(int i) {
    }

    @Override
    public final void onPlayStop(String str) {
    }

    @Override
    public final void onBuffering(boolean z) {
    }
}
