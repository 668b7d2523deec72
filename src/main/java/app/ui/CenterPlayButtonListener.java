/*
 * Player listener for the landscape feed's center play button assem. On pause it shows the button
 * at 2.5 times size and, over 100 ms, shrinks it to normal size while fading it to alpha 0.25. It
 * then clears the button's selected state and announces the button description. On resume it first
 * calls dispatchPlayStart, fades the button out over 100 ms and announces the description after
 * 100 ms. Every other callback, including the PlayInfo overloads of pause and resume, goes
 * unchanged to a UIPlayListenerDispatch method with this listener as first argument.
 */
package app.ui;

import lambdas.ObjectRunnable;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ss.android.ugc.aweme.feed.landscape.cell.assem.LandscapeFeedCenterPlayButtonAssem;
import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class CenterPlayButtonListener implements OnUIPlayListener {
    /**
     * Holds the assem whose playButton is read again in each callback; the listener keeps no other
     * state.
     */
    public final LandscapeFeedCenterPlayButtonAssem assem;

    public CenterPlayButtonListener(LandscapeFeedCenterPlayButtonAssem assem) {
        this.assem = assem;
    }

    @Override
    public final void onPausePlay(String playKey) {
        // The button field is read again before each step rather than held in a local, so each
        // step uses the assem's current button.
        ImageView button = assem.playButton;
        // Makes the button visible (0 is the value of View.VISIBLE) before the enlarged state and
        // animation are applied.
        ViewUtils5.setVisibilityIfPresent(0, button == null ? null : button);
        ImageView button1 = assem.playButton;
        // Scale is first set to 2.5 on both axes, so the animation below shrinks it from 2.5 to
        // 1.0.
        ViewUtils5.setScaleX(button1 == null ? null : button1, 2.5F);
        ImageView button2 = assem.playButton;
        ViewUtils5.setScaleY(button2 == null ? null : button2, 2.5F);
        // Over 100 ms the button moves from its current alpha to 0.25 and from scale 2.5 to 1.0 on
        // both axes.
        View button3 = assem.playButton;
        (button3 == null ? null : button3).animate().alpha(0.25F).scaleX(1.0F).scaleY(1.0F).setDuration(100L).start();
        // Cleared on every pause; no method in this listener sets it back to true.
        ImageView button4 = assem.playButton;
        (button4 == null ? null : button4).setSelected(false);
        // The description is looked up only when the assem has a context; without one, a null
        // message is passed to the announce call.
        Context context = assem.getAssemContext();
        String message = context != null ? context.getString(R.string.center_play_button_desc) : null;
        ToastUtils3.announce(assem.getAssemContext(), message);
    }

    @Override
    public final void onResumePlay(String playKey) {
        // The resume is forwarded as dispatchPlayStart with the same key before any change to the
        // button.
        UIPlayListenerDispatch.dispatchPlayStart(this, playKey);
        // Fades the button to alpha 0 over 100 ms; by ViewPropertyAnimator rules the end action
        // built from the assem runs only if the fade ends without being cancelled.
        View button = assem.playButton;
        (button == null ? null : button).animate().alpha(0.0F).setDuration(100L)
                .withEndAction(new ObjectRunnable(assem, 140)).start();
        // Same null-context handling as on pause; the announcement is delayed 100 ms, equal to the
        // fade duration, and passes true as its last argument.
        Context context = assem.getAssemContext();
        String message = context != null ? context.getString(R.string.center_play_button_desc) : null;
        ToastUtils3.announceDelayed(100L, assem.getAssemContext(), message, true);
    }

    @Override
    public final OnUIPlayListener getWrapperedListener() {
        return UIPlayListenerDispatch.getWrappedListener(this);
    }

    /**
     * This callback and every one below pass this listener first and their own arguments in the
     * same order to one UIPlayListenerDispatch method; none of them reads or changes the play
     * button.
     */
    @Override
    public final void onBufferedPercent(String playKey, long timeMs, int percent) {
        UIPlayListenerDispatch.dispatchBufferedPercent(this, playKey, timeMs, percent);
    }

    @Override
    public final void onBufferedTimeMs(String playKey, long timeMs) {
        UIPlayListenerDispatch.dispatchBufferedTimeMs(this, playKey, timeMs);
    }

    /**
     * Each of the three onBuffering overloads has its own dispatch method, chosen by what the
     * player supplies: key and flag, key with flag and PlayInfo, or the flag alone.
     */
    @Override
    public final void onBuffering(String playKey, boolean flag) {
        UIPlayListenerDispatch.dispatchBuffering(this, playKey, flag);
    }

    @Override
    public final void onBuffering(String playKey, boolean flag, PlayInfo info) {
        UIPlayListenerDispatch.dispatchBufferingWithInfo(this, playKey, flag, info);
    }

    @Override
    public final void onBuffering(boolean flag) {
        UIPlayListenerDispatch.dispatchBufferingState(this, flag);
    }

    @Override
    public final void onCompleteLoaded(String playKey, boolean flag) {
        UIPlayListenerDispatch.dispatchCompleteLoaded(this, playKey, flag);
    }

    @Override
    public final void onCrosstalkHappened(String playKey) {
        UIPlayListenerDispatch.dispatchCrosstalkHappened(this, playKey);
    }

    @Override
    public final void onCrosstalkHappened(String playKey, List list) {
        UIPlayListenerDispatch.dispatchCrosstalkHappenedWithList(this, playKey, list);
    }

    /**
     * The decoder-buffering overloads follow the same split as onBuffering, each with its own
     * dispatch method.
     */
    @Override
    public final void onDecoderBuffering(String playKey, boolean flag) {
        UIPlayListenerDispatch.dispatchDecoderBuffering(this, playKey, flag);
    }

    @Override
    public final void onDecoderBuffering(String playKey, boolean flag, PlayInfo info) {
        UIPlayListenerDispatch.dispatchDecoderBufferingWithInfo(this, playKey, flag, info);
    }

    @Override
    public final void onDecoderBuffering(boolean flag) {
        UIPlayListenerDispatch.dispatchDecoderBufferingState(this, flag);
    }

    @Override
    public final void onFrameAboutToBeRendered(int index, long timeMs, long durationMs, Map extras) {
        UIPlayListenerDispatch.dispatchFrameAboutToBeRendered(this, index, timeMs, durationMs, extras);
    }

    @Override
    public final void onLiveRenderFirstFrame(String playKey, FirstFrameInfo frameInfo) {
        UIPlayListenerDispatch.dispatchLiveRenderFirstFrame(this, playKey, frameInfo);
    }

    @Override
    public final void onLoopPlay(String playKey, int loopCount) {
        UIPlayListenerDispatch.dispatchLoopPlay(this, playKey, loopCount);
    }

    @Override
    public final void onMaskInfoCallback(String playKey, MaskInfo maskInfo) {
        UIPlayListenerDispatch.dispatchMaskInfoCallback(this, playKey, maskInfo);
    }

    /**
     * Unlike onPausePlay(String), this PlayInfo overload only forwards, so the button reacts only
     * to the one-argument pause.
     */
    @Override
    public final void onPausePlay(String playKey, PlayInfo info) {
        UIPlayListenerDispatch.dispatchPausePlayWithInfo(this, playKey, info);
    }

    @Override
    public final void onPlayCompleted(String playKey) {
        UIPlayListenerDispatch.dispatchPlayCompleted(this, playKey);
    }

    @Override
    public final void onPlayCompleted(String playKey, int code) {
        UIPlayListenerDispatch.dispatchPlayCompletedWithCode(this, playKey, code);
    }

    @Override
    public final void onPlayCompletedFirstTime(String playKey) {
        UIPlayListenerDispatch.dispatchPlayCompletedFirstTime(this, playKey);
    }

    @Override
    public final void onPlayCompletedFirstTime(String playKey, PlayInfo info) {
        UIPlayListenerDispatch.dispatchPlayCompletedFirstTimeWithInfo(this, playKey, info);
    }

    /**
     * The three onPlayFailed overloads reach three separate dispatch methods: error alone, error
     * with key, or error with key and PlayInfo.
     */
    @Override
    public final void onPlayFailed(PlayError error) {
        UIPlayListenerDispatch.dispatchPlayFailedOnly(this, error);
    }

    @Override
    public final void onPlayFailed(String playKey, PlayError error) {
        UIPlayListenerDispatch.dispatchPlayFailed(this, playKey, error);
    }

    @Override
    public final void onPlayFailed(String playKey, PlayError error, PlayInfo info) {
        UIPlayListenerDispatch.dispatchPlayFailedWithInfo(this, playKey, error, info);
    }

    @Override
    public final void onPlayPause(String playKey) {
        UIPlayListenerDispatch.dispatchPlayPause(this, playKey);
    }

    @Override
    public final void onPlayPrepare(String playKey) {
        UIPlayListenerDispatch.dispatchPlayPrepare(this, playKey);
    }

    @Override
    public final void onPlayPrepared(String playKey) {
        UIPlayListenerDispatch.dispatchPlayPrepared(this, playKey);
    }

    /**
     * The progress overloads, a bare float or a key with position and duration, go to different
     * dispatch methods.
     */
    @Override
    public final void onPlayProgressChange(float progress) {
        UIPlayListenerDispatch.dispatchPlayProgress(this, progress);
    }

    @Override
    public final void onPlayProgressChange(String playKey, long position, long duration) {
        UIPlayListenerDispatch.dispatchPlayProgressChange(this, playKey, position, duration);
    }

    @Override
    public final void onPlayRelease(String playKey) {
        UIPlayListenerDispatch.dispatchPlayRelease(this, playKey);
    }

    /**
     * The four onPlayStop overloads are routed by their extra argument: none, JSON, JSON with
     * PlayInfo, or a flag.
     */
    @Override
    public final void onPlayStop(String playKey) {
        UIPlayListenerDispatch.dispatchPlayStop(this, playKey);
    }

    @Override
    public final void onPlayStop(String playKey, JSONObject json) {
        UIPlayListenerDispatch.dispatchPlayStopWithJson(this, playKey, json);
    }

    @Override
    public final void onPlayStop(String playKey, JSONObject json, PlayInfo info) {
        UIPlayListenerDispatch.dispatchPlayStopWithJsonInfo(this, playKey, json, info);
    }

    @Override
    public final void onPlayStop(String playKey, boolean flag) {
        UIPlayListenerDispatch.dispatchPlayStopFlag(this, playKey, flag);
    }

    @Override
    public final void onPlayerInternalEvent(String playKey, int code, JSONObject json) {
        UIPlayListenerDispatch.dispatchPlayerInternalEvent(this, playKey, code, json);
    }

    @Override
    public final void onPlaying(String playKey) {
        UIPlayListenerDispatch.dispatchPlaying(this, playKey);
    }

    @Override
    public final void onPlaying(String playKey, PlayInfo info) {
        UIPlayListenerDispatch.dispatchPlayingWithInfo(this, playKey, info);
    }

    @Override
    public final void onPreRenderSessionMissed(String playKey) {
        UIPlayListenerDispatch.dispatchPreRenderSessionMissed(this, playKey);
    }

    @Override
    public final void onPreparePlay(String playKey) {
        UIPlayListenerDispatch.dispatchPreparePlay(this, playKey);
    }

    @Override
    public final void onPreparePlay(String playKey, PlayInfo info) {
        UIPlayListenerDispatch.dispatchPreparePlayWithInfo(this, playKey, info);
    }

    /**
     * The keyless first-frame overload goes to dispatchRenderFirstFrameOnly, separate from the
     * keyed one below.
     */
    @Override
    public final void onRenderFirstFrame(FirstFrameInfo frameInfo) {
        UIPlayListenerDispatch.dispatchRenderFirstFrameOnly(this, frameInfo);
    }

    @Override
    public final void onRenderFirstFrame(String playKey, FirstFrameInfo frameInfo) {
        UIPlayListenerDispatch.dispatchRenderFirstFrame(this, playKey, frameInfo);
    }

    @Override
    public final void onRenderFirstFrameFromResume(String playKey) {
        UIPlayListenerDispatch.dispatchRenderFirstFrameFromResume(this, playKey);
    }

    @Override
    public final void onRenderReady(PlayInfo info) {
        UIPlayListenerDispatch.dispatchRenderReady(this, info);
    }

    /**
     * Unlike onResumePlay(String), this overload neither fades the button nor announces anything;
     * it only forwards.
     */
    @Override
    public final void onResumePlay(String playKey, PlayInfo info) {
        UIPlayListenerDispatch.dispatchResumePlayWithInfo(this, playKey, info);
    }

    @Override
    public final void onRetryOnError(PlayError error) {
        UIPlayListenerDispatch.dispatchRetryOnErrorOnly(this, error);
    }

    @Override
    public final void onRetryOnError(String playKey, PlayError error) {
        UIPlayListenerDispatch.dispatchRetryOnError(this, playKey, error);
    }

    @Override
    public final void onSeekEnd(String playKey, boolean flag) {
        UIPlayListenerDispatch.dispatchSeekEnd(this, playKey, flag);
    }

    @Override
    public final void onSeekStart(String playKey, int position, float ratio) {
        UIPlayListenerDispatch.dispatchSeekStart(this, playKey, position, ratio);
    }

    @Override
    public final void onSpeedChanged(String playKey, float speed) {
        UIPlayListenerDispatch.dispatchSpeedChanged(this, playKey, speed);
    }

    @Override
    public final void onStopPlay(String playKey) {
        UIPlayListenerDispatch.dispatchStopPlay(this, playKey);
    }

    @Override
    public final void onVideoBitrateChanged(String playKey, VideoBitrate2 bitrate, int code) {
        UIPlayListenerDispatch.dispatchVideoBitrateChanged(this, playKey, bitrate, code);
    }

    @Override
    public final void onVideoSecondFrame(String playKey) {
        UIPlayListenerDispatch.dispatchVideoSecondFrame(this, playKey);
    }

    @Override
    public final void onVideoSizeChanged(String playKey, int width, int height) {
        UIPlayListenerDispatch.dispatchVideoSizeChanged(this, playKey, width, height);
    }
}
