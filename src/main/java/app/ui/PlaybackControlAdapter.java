/*
 * Routes control events to a VideoPlayerView2. The shared LiveReplaySeekBar.state decides whether
 * a toggle pauses or resumes. A seek gesture runs in three steps: start puts the mask into its
 * sliding state, progress updates the time text, and end restores the mask and seeks to the final
 * position, which can be remapped. Mute and seek calls do nothing when the view has no player.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaybackControlAdapter implements PlaybackControlListener {

    public final VideoPlayerView2 controller;

    public PlaybackControlAdapter(VideoPlayerView2 videoPlayerView) {
        this.controller = videoPlayerView;
    }

    @Override
    public void onPlayPauseToggle() {
        // While playing, the callback gets false and the player is paused by the user. Otherwise
        // the callback gets true and playback resumes by seeking to the current percentage.
        if (LiveReplaySeekBar.state == PlaybackStatus2.PLAYER_START) {
            Function1<Boolean, Unit> callback = controller.getStartAndPauseCallback();
            if (callback != null) {
                callback.invoke(false);
            }
            controller.pauseByUser();
        } else {
            Function1<Boolean, Unit> callback2 = controller.getStartAndPauseCallback();
            if (callback2 != null) {
                callback2.invoke(true);
            }
            controller.seekTo(((Number) controller.getCurrentPercentage().invoke()).floatValue(), false);
        }
    }

    @Override
    public void onMuteToggle() {
        PlaybackTimer player = controller.getPlayer$live_release();
        if (player == null) {
            return;
        }
        // Toggles according to the player's own mute flag and keeps the slider icon in step with
        // it.
        if (!player.isMute()) {
            player.mute();
            controller.getSliderCustomIconFromXml().showMuteIcon();
        } else {
            player.unmute();
            controller.getSliderCustomIconFromXml().showUnmuteIcon();
        }
    }

    @Override
    public void onSeekTo(float position, int i) {
        PlaybackTimer player = controller.getPlayer$live_release();
        if (player != null) {
            player.seek(position, i);
        }
    }

    @Override
    public void onReplay() {
        PlayerContainerView playerContainerView = controller.getPlayerMaskFromXml();
        View videoRetry = playerContainerView.getVideoRetryFromXml();
        ViewUtils2.hideView(videoRetry, 8);

        VideoPlayerView2 videoPlayerView = controller;
        PlaybackTimer player = videoPlayerView.player;
        // The retry view is hidden whether or not a player exists. needsStart is cleared and the
        // playing state is shown only when replay actually runs.
        if (player != null) {
            videoPlayerView.needsStart = false;
            player.replay();
            videoPlayerView.showPlayingState();
        }
    }

    @Override
    public void onSeekStart() {
        controller.getPlayerMaskFromXml().updateVisibilityForState(1);
        controller.setSliding$live_release(true);
    }

    @Override
    public void onSeekProgress(float pos) {
        PlayerParams params = controller.getParams();
        // No progress is shown while the params have touchOutsideEnabled set.
        if (params != null && params.touchOutsideEnabled) {
            return;
        }
        float f2 = pos;
        // The length is divided by 1000 and truncated, so 125500 becomes 125 before it is
        // formatted together with the seek position.
        int i = (int) (controller.getVideoLength$live_release() / 1000);
        String format = TimeFormatter3.format(f2, i);
        controller.setCurrentProgress(f2);
        PlayerContainerView playerContainerView = controller.getPlayerMaskFromXml();
        playerContainerView.setCurrentProgress(format);
        controller.getPlayTimeFromXml().setText(format);
    }

    @Override
    public void onSeekEnd(float pos) {
        PlayerContainerView playerContainerView = controller.getPlayerMaskFromXml();
        View timeTips = playerContainerView.getTimeTipsFromXml();
        ViewUtils2.setViewVisibility(timeTips, 8);
        // The mask goes back to state 2 while loading and to state 0 otherwise; state 1 was set in
        // onSeekStart.
        if (playerContainerView.loading) {
            playerContainerView.updateVisibilityForState(2);
        } else {
            playerContainerView.updateVisibilityForState(0);
        }
        float value = pos;
        // If a touch callback is set, it can remap the released position before seeking. Sliding
        // is cleared only after the seek.
        if (controller.getSeekbarTouchCallback() != null) {
            Function1<? super Float, Float> callback = controller.getSeekbarTouchCallback();
            if (callback != null) {
                value = callback.invoke(value).floatValue();
            }
        }
        controller.seekTo(value, false);
        controller.setSliding$live_release(false);
    }
}
