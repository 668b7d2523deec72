/*
 * Routes landing-page video control events to the hosting activity and its player. Toggling play
 * pauses a started player and marks it paused by the user; otherwise it clears that mark, logs a
 * play and seeks to position 0. Seeking hides the time tips, adjusts the mask's display mode and
 * clears the maskTapped flag that onMaskShown sets. Time updates write the same formatted string
 * into two text views.
 */
package app.ui;

import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class LandingPlayerControls implements LandingControlCallbacks {
    public final AdOneStopLandingPageActivity host;

    @Override
    public void onMaskShown() {
        AdOneStopLandingPageActivity adOneStopLandingPageActivity = this.host;
        // Switches the mask to display mode 1 and records the tap; onSeek clears maskTapped again.
        adOneStopLandingPageActivity.getPlayerMaskFromXml().setDisplayMode(1);
        adOneStopLandingPageActivity.maskTapped = true;
    }

    @Override
    public void onPlayToggle() {
        AdOneStopLandingPageActivity adOneStopLandingPageActivity = this.host;
        LandingVideoPlayer player = adOneStopLandingPageActivity.getPlayer();
        // Only a player in PLAYER_START counts as playing; a null player or any other state takes
        // the restart branch below.
        if ((player != null ? player.playerState : null) == PlayerState.PLAYER_START) {
            LandingVideoPlayer startedPlayer = adOneStopLandingPageActivity.getPlayer();
            if (startedPlayer != null) {
                // The user-pause flag is set on getPlayer()'s result, while the pause call goes to
                // the currentPlayer field.
                startedPlayer.pausedByUser = true;
            }
            LandingVideoPlayer currentPlayer = adOneStopLandingPageActivity.currentPlayer;
            if (currentPlayer != null) {
                currentPlayer.pause();
            }
            return;
        }
        LandingVideoPlayer stoppedPlayer = adOneStopLandingPageActivity.getPlayer();
        if (stoppedPlayer != null) {
            stoppedPlayer.pausedByUser = false;
        }
        PlayerLogListener playerLogListener = adOneStopLandingPageActivity.getPlayerLogListener();
        if (playerLogListener != null) {
            playerLogListener.onPlay();
        }
        adOneStopLandingPageActivity.seekTo(0.0f);
    }

    @Override
    public void onTimeUpdate(float f) {
        AdOneStopLandingPageActivity adOneStopLandingPageActivity = this.host;
        // TimeFormatter combines the current time with the video length; the result goes to the
        // R.id.f07 label inside the time tips and to the play-time view.
        String formatTime = TimeFormatter.formatTime(f, adOneStopLandingPageActivity.getVideoLength());
        ((TextView) adOneStopLandingPageActivity.getTimeTipsFromXml().findViewById(R.id.f07)).setText(formatTime);
        adOneStopLandingPageActivity.getPlayTimeFromXml().setText(formatTime);
    }

    @Override
    public void onMuteToggle() {
        AdOneStopLandingPageActivity adOneStopLandingPageActivity = this.host;
        LandingVideoPlayer player = adOneStopLandingPageActivity.getPlayer();
        if (player != null) {
            // Flips the mute state, then calls the mute-changed callback as a Kotlin Function0
            // when one is set; a null player ignores the toggle.
            if (player.isMute()) {
                player.unmute();
            } else {
                player.mute();
            }
            MuteChangedCallback muteChangedCallback = player.onMuteChanged;
            if (muteChangedCallback != null) {
                ((Function0) muteChangedCallback).invoke();
            }
        }
    }

    @Override
    public void onSeek(float f) {
        AdOneStopLandingPageActivity adOneStopLandingPageActivity = this.host;
        PlayerView5 playerMaskFromXml = adOneStopLandingPageActivity.getPlayerMaskFromXml();
        // Time tips are hidden with 8, Android's View.GONE, before the seek is applied.
        ViewUtils2.hideView(playerMaskFromXml.getTimeTipsFromXml(), 8);
        // A loading mask moves to mode 2; otherwise a full-screen mask drops to mode 0, and any
        // other mode stays as it is.
        if (playerMaskFromXml.loading) {
            playerMaskFromXml.setDisplayMode(2);
        } else if (playerMaskFromXml.displayMode == ScreenMode.FULL_SCREEN) {
            playerMaskFromXml.setDisplayMode(0);
        }
        adOneStopLandingPageActivity.seekTo(f);
        adOneStopLandingPageActivity.maskTapped = false;
    }

    @Override
    public void onResume() {
        AdOneStopLandingPageActivity adOneStopLandingPageActivity = this.host;
        // Hides the retry view (8 is View.GONE) before resuming currentPlayer; with no player only
        // the hiding happens.
        ViewUtils2.updateVisibility(adOneStopLandingPageActivity.getPlayerMaskFromXml().getVideoRetryFromXml(), 8);
        LandingVideoPlayer currentPlayer = adOneStopLandingPageActivity.currentPlayer;
        if (currentPlayer != null) {
            currentPlayer.resume();
        }
    }

    @Override
    public void onReady() {
        AdOneStopLandingPageActivity adOneStopLandingPageActivity = this.host;
        adOneStopLandingPageActivity.getPlayer();
    }

    public LandingPlayerControls(AdOneStopLandingPageActivity adOneStopLandingPageActivity) {
        this.host = adOneStopLandingPageActivity;
    }
}
