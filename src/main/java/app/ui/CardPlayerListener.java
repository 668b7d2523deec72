/*
 * Reacts to player session events for one TTPlusCardView by reading and writing that card's public
 * fields. Progress updates start a staged reveal: the price holder is set once playback passes the
 * card's text display time, and two more dispatches on the card follow on the main looper. The
 * first rendered frame either pauses the player, when playAllowed is false, or hides the cover
 * image and records timing. A play failure posts a dispatch on the card to the main executor, and
 * a pre-render signal is handed to PreRenderListenerHelper; every other callback is empty.
 */
package app.ui;

import Y.DispatchRunnable;

import android.os.Looper;
import android.view.Surface;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.ies.ugc.aweme.commercialize.compliance.subscription.feedcard.TTPlusCardData;
import com.bytedance.lighten.loader.SmartImageView;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class CardPlayerListener implements PlayerSessionListener {
    public final TTPlusCardView cardView;

    public CardPlayerListener(TTPlusCardView tTPlusCardView) {
        this.cardView = tTPlusCardView;
    }

    @Override
    public final void onPlayStart(String str) {
    }

    @Override
    public final void onPlayPrepare(String str) {
    }

    @Override
    public final void onPlayPause(String str) {
    }

    @Override
    public final void onPlayStop(String str, JSONObject jSONObject, PlayInfo playInfo) {
    }

    @Override
    public final void onPlayProgressChange(String str, long j, long j2) {
        // Once the flag is set, later progress callbacks return at once, so the reveal is
        // scheduled only once until something clears priceAnimationStarted.
        if (this.cardView.priceAnimationStarted) {
            return;
        }
        TTPlusCardData cardData = this.cardView.getCardData();
        Integer num;
        // The threshold is the card's textDisplayTime, or 0 when the card data or that field is
        // null. For example, with textDisplayTime 3000, progress 2999 does nothing and 3001 starts
        // the reveal; with no card data, any positive progress starts it.
        if (j > ((cardData == null || (num = cardData.textDisplayTime) == null) ? 0 : num.intValue())) {
            // The flag is set before scheduling, so a progress callback arriving while the posts
            // are pending cannot schedule a second set.
            this.cardView.priceAnimationStarted = true;
            this.cardView.getCardAnimationPriceShow().setValue(Boolean.TRUE);
            // Benefit and description animations follow the price one step apart.
            ViewUtils.postDelayed(this.cardView.animationIntervalMs, new BPEAHandler(Looper.getMainLooper()), new DispatchRunnable((Object) this.cardView, 181));
            // With animationIntervalMs of 200, the two posts run about 200 ms and 400 ms after the
            // price holder is set to true.
            ViewUtils.postDelayed(this.cardView.animationIntervalMs * 2, new BPEAHandler(Looper.getMainLooper()), new DispatchRunnable((Object) this.cardView, 182));
        }
    }

    @Override
    public final void onPlayCompletedFirstTime(String str, PlayInfo playInfo) {
    }

    @Override
    public final void onFrameAboutToBeRendered(int i, long j, long j2, Map map) {
    }

    @Override
    public final void onBuffering(String str, boolean z, PlayInfo playInfo) {
    }

    @Override
    public final void onLoopPlay(String str, int i) {
    }

    @Override
    public final void onBufferedPercent(String str, long j, int i) {
    }

    @Override
    public final void onBufferedTimeMs(String str, long j) {
    }

    @Override
    public final void onVideoBitrateChanged(String str, VideoBitrate videoBitrate, int i) {
    }

    @Override
    public final void onPlayFailed(String str, PlayError playError, PlayInfo playInfo) {
        // The dispatch goes through the main executor, so work on the card view runs on the main
        // thread, not on the player callback's thread.
        ViewUtils.postRunnable(ExecutorProvider.getMainExecutor(), new DispatchRunnable((Object) this.cardView, 180));
    }

    @Override
    public final void onMaskInfoCallback(String str, MaskInfo maskInfo) {
    }

    @Override
    public final void onPlayerInfoUpdate(ErrorInfo errorInfo) {
    }

    @Override
    public final void onVideoSecondFrame(String str) {
    }

    @Override
    public final void onSeekEnd(String str, boolean z) {
    }

    @Override
    public final void onSeekStart(String str, int i, float f) {
    }

    @Override
    public final void onDecoderBuffering(String str, boolean z, PlayInfo playInfo) {
    }

    @Override
    public final void onCompleteLoaded(String str, boolean z) {
    }

    @Override
    public final void onPlayerLog(String str, JSONObject jSONObject) {
    }

    @Override
    public final void onPlayPrepared(String str) {
    }

    @Override
    public final void onPlaybackState(DataSourceInfo dataSourceInfo) {
    }

    @Override
    public final void onPlayRelease(String str) {
    }

    @Override
    public final void onPlayerInternalEvent(String str, int i, JSONObject jSONObject) {
    }

    @Override
    public final void onPausePlay(String str, PlayInfo playInfo) {
    }

    @Override
    public final void onRenderFirstFrame(String str, FirstFrameInfo firstFrameInfo) {
        // When play is not allowed, the player is paused on its first frame and the method returns
        // early. The cover stays visible and no first-frame timing is recorded; if there is no
        // player, nothing happens.
        if (!this.cardView.playAllowed) {
            PlayerControl playerControl = this.cardView.player;
            if (playerControl != null) {
                playerControl.pause();
                return;
            }
            return;
        }
        SmartImageView smartImageView = this.cardView.coverView;
        if (smartImageView != null) {
            // The value 8 is View.GONE, so the cover leaves the layout and the rendered video
            // shows through.
            ViewUtils.setViewVisibility(8, smartImageView);
        }
        this.cardView.firstFrameTimeMs = System.currentTimeMillis();
        // The cost is the first-frame time minus the card's startTimeMs; for example, a start at
        // 1000 and a first frame at 1350 give 350 ms.
        this.cardView.firstFrameCostMs = this.cardView.firstFrameTimeMs - this.cardView.startTimeMs;
    }

    @Override
    public final void onReady() {
    }

    @Override
    public final void onResumePlay(String str, PlayInfo playInfo) {
    }

    @Override
    public final void onRetryOnError(String str, PlayError playError) {
    }

    @Override
    public final void onSurfaceChanged(Surface surface) {
    }

    @Override
    public final void onVideoSizeChanged(String str, int i, int i2) {
    }

    @Override
    public final void onStopPlay(String str) {
    }

    @Override
    public final void onPlaying(String str, PlayInfo playInfo) {
    }

    @Override
    public final void onCrosstalkHappened(String str, List list) {
    }

    @Override
    public final void onPlayerStateChanged(PlayerInfo playerInfo) {
    }

    @Override
    public final void onSpeedChanged(String str, float f) {
    }

    @Override
    public final void onLiveRenderFirstFrame(String str, FirstFrameInfo firstFrameInfo) {
    }

    @Override
    public final void onExtraInfo(JSONObject jSONObject) {
    }

    @Override
    public final void onPlayCompleted(String str, int i) {
    }

    @Override
    public final void onPreparePlay(String str, PlayInfo playInfo) {
    }

    @Override
    public final void onPreRenderReady(String str) {
        // Forwards this listener and the session string to the helper, which handles the
        // pre-render attachment.
        PreRenderListenerHelper.attachPreRender(this, str);
    }

    @Override
    public final void onPreRenderSessionMissed(String str) {
    }
}
