/*
 * Receives player events for a PostModeDetailFragment and forwards each one to the matching
 * UIPlayListenerDispatch method, passing itself first and every other argument unchanged. Only two
 * callbacks do more. onPlayPause also records a pause in the fragment's time logger view model.
 * onResumePlay with PlayInfo records a resume and then sends a state update through
 * SubscribeHelper. When the view model is absent, the recording is skipped and forwarding still
 * happens.
 */
package app.ui

import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener
import com.ss.android.ugc.aweme.ui.fragment.PostModeDetailFragment
import kotlin.jvm.internal.AwS572S0100000_10
import org.json.JSONObject

class PostModePlayListener(@JvmField val fragment: PostModeDetailFragment) : OnUIPlayListener {
    /**
     * Dispatch runs before recording. When detailData is null, the pause is recorded with a null
     * aweme and null params.
     */
    override fun onPlayPause(s: String) {
        UIPlayListenerDispatch.dispatchPlayPause(this, s)
        val model = fragment.getTimeLoggerViewModel()
        if (model != null) {
            val data = fragment.detailData
            model.recordPause(data?.aweme, data?.params)
        }
    }

    /**
     * The resume is recorded only when the view model exists. The state dispatch, with an
     * AwS572S0100000_10 built from the fragment and 327, always follows.
     */
    override fun onResumePlay(s: String, p1: PlayInfo?) {
        UIPlayListenerDispatch.dispatchResumePlayWithInfo(this, s, p1)
        val it = fragment.getTimeLoggerViewModel()
        if (it != null) {
            it.recordResume()
        }
        SubscribeHelper.dispatchState(fragment.getStateHost(), AwS572S0100000_10(fragment, 327))
    }

    /**
     * Returns whatever listener UIPlayListenerDispatch reports as wrapped for this one.
     */
    override fun getWrapperedListener(): OnUIPlayListener? = UIPlayListenerDispatch.getWrappedListener(this)

    /**
     * Forwards the buffered percent with its long and int arguments untouched.
     */
    override fun onBufferedPercent(s: String, p1: Long, p2: Int) {
        UIPlayListenerDispatch.dispatchBufferedPercent(this, s, p1, p2)
    }

    override fun onBufferedTimeMs(s: String, p1: Long) {
        UIPlayListenerDispatch.dispatchBufferedTimeMs(this, s, p1)
    }

    /**
     * Each of the three onBuffering overloads has its own dispatch method, so the PlayInfo variant
     * and the flag-only variant stay distinct.
     */
    override fun onBuffering(s: String, p1: Boolean) {
        UIPlayListenerDispatch.dispatchBuffering(this, s, p1)
    }

    override fun onBuffering(s: String, p1: Boolean, p2: PlayInfo?) {
        UIPlayListenerDispatch.dispatchBufferingWithInfo(this, s, p1, p2)
    }

    override fun onBuffering(p0: Boolean) {
        UIPlayListenerDispatch.dispatchBufferingState(this, p0)
    }

    /**
     * Both crosstalk overloads only forward; the list version may pass null.
     */
    override fun onCompleteLoaded(s: String, p1: Boolean) {
        UIPlayListenerDispatch.dispatchCompleteLoaded(this, s, p1)
    }

    override fun onCrosstalkHappened(s: String) {
        UIPlayListenerDispatch.dispatchCrosstalkHappened(this, s)
    }

    override fun onCrosstalkHappened(s: String, p1: MutableList<Any?>?) {
        UIPlayListenerDispatch.dispatchCrosstalkHappenedWithList(this, s, p1)
    }

    /**
     * The decoder buffering overloads mirror onBuffering, with one dispatch method per signature.
     */
    override fun onDecoderBuffering(s: String, p1: Boolean) {
        UIPlayListenerDispatch.dispatchDecoderBuffering(this, s, p1)
    }

    override fun onDecoderBuffering(s: String, p1: Boolean, p2: PlayInfo?) {
        UIPlayListenerDispatch.dispatchDecoderBufferingWithInfo(this, s, p1, p2)
    }

    override fun onDecoderBuffering(p0: Boolean) {
        UIPlayListenerDispatch.dispatchDecoderBufferingState(this, p0)
    }

    /**
     * Forwards the frame map as given, which may be null.
     */
    override fun onFrameAboutToBeRendered(p0: Int, p1: Long, p2: Long, p3: MutableMap<String, Any?>?) {
        UIPlayListenerDispatch.dispatchFrameAboutToBeRendered(this, p0, p1, p2, p3)
    }

    override fun onLiveRenderFirstFrame(s: String, p1: FirstFrameInfo?) {
        UIPlayListenerDispatch.dispatchLiveRenderFirstFrame(this, s, p1)
    }

    /**
     * Passes the int through unchanged.
     */
    override fun onLoopPlay(s: String, p1: Int) {
        UIPlayListenerDispatch.dispatchLoopPlay(this, s, p1)
    }

    override fun onMaskInfoCallback(s: String, p1: MaskInfo?) {
        UIPlayListenerDispatch.dispatchMaskInfoCallback(this, s, p1)
    }

    /**
     * Unlike onPlayPause, neither onPausePlay overload records anything in the time logger view
     * model.
     */
    override fun onPausePlay(s: String) {
        UIPlayListenerDispatch.dispatchPausePlay(this, s)
    }

    override fun onPausePlay(s: String, p1: PlayInfo?) {
        UIPlayListenerDispatch.dispatchPausePlayWithInfo(this, s, p1)
    }

    override fun onPlayCompleted(s: String) {
        UIPlayListenerDispatch.dispatchPlayCompleted(this, s)
    }

    /**
     * The int variant goes to a separate completed-with-code dispatch method.
     */
    override fun onPlayCompleted(s: String, p1: Int) {
        UIPlayListenerDispatch.dispatchPlayCompletedWithCode(this, s, p1)
    }

    override fun onPlayCompletedFirstTime(s: String) {
        UIPlayListenerDispatch.dispatchPlayCompletedFirstTime(this, s)
    }

    override fun onPlayCompletedFirstTime(s: String, p1: PlayInfo?) {
        UIPlayListenerDispatch.dispatchPlayCompletedFirstTimeWithInfo(this, s, p1)
    }

    /**
     * The three onPlayFailed overloads differ in whether a string and a PlayInfo come along, and
     * each has its own dispatch method.
     */
    override fun onPlayFailed(p0: PlayError?) {
        UIPlayListenerDispatch.dispatchPlayFailedOnly(this, p0)
    }

    override fun onPlayFailed(s: String, p1: PlayError?) {
        UIPlayListenerDispatch.dispatchPlayFailed(this, s, p1)
    }

    override fun onPlayFailed(s: String, p1: PlayError?, p2: PlayInfo?) {
        UIPlayListenerDispatch.dispatchPlayFailedWithInfo(this, s, p1, p2)
    }

    override fun onPlayPrepare(s: String) {
        UIPlayListenerDispatch.dispatchPlayPrepare(this, s)
    }

    override fun onPlayPrepared(s: String) {
        UIPlayListenerDispatch.dispatchPlayPrepared(this, s)
    }

    /**
     * The float-only progress overload and the string, long, long overload go to different
     * dispatch methods.
     */
    override fun onPlayProgressChange(p0: Float) {
        UIPlayListenerDispatch.dispatchPlayProgress(this, p0)
    }

    override fun onPlayProgressChange(s: String, p1: Long, p2: Long) {
        UIPlayListenerDispatch.dispatchPlayProgressChange(this, s, p1, p2)
    }

    override fun onPlayRelease(s: String) {
        UIPlayListenerDispatch.dispatchPlayRelease(this, s)
    }

    override fun onPlayStop(s: String) {
        UIPlayListenerDispatch.dispatchPlayStop(this, s)
    }

    /**
     * Each of the four onPlayStop overloads (no extra, a JSONObject, a JSONObject plus PlayInfo,
     * or a flag) maps to its own dispatch method.
     */
    override fun onPlayStop(s: String, p1: JSONObject?) {
        UIPlayListenerDispatch.dispatchPlayStopWithJson(this, s, p1)
    }

    override fun onPlayStop(s: String, p1: JSONObject?, p2: PlayInfo?) {
        UIPlayListenerDispatch.dispatchPlayStopWithJsonInfo(this, s, p1, p2)
    }

    override fun onPlayStop(s: String, p1: Boolean) {
        UIPlayListenerDispatch.dispatchPlayStopFlag(this, s, p1)
    }

    override fun onPlayerInternalEvent(s: String, p1: Int, p2: JSONObject?) {
        UIPlayListenerDispatch.dispatchPlayerInternalEvent(this, s, p1, p2)
    }

    override fun onPlaying(s: String) {
        UIPlayListenerDispatch.dispatchPlaying(this, s)
    }

    override fun onPlaying(s: String, p1: PlayInfo?) {
        UIPlayListenerDispatch.dispatchPlayingWithInfo(this, s, p1)
    }

    override fun onPreRenderSessionMissed(s: String) {
        UIPlayListenerDispatch.dispatchPreRenderSessionMissed(this, s)
    }

    override fun onPreparePlay(s: String) {
        UIPlayListenerDispatch.dispatchPreparePlay(this, s)
    }

    override fun onPreparePlay(s: String, p1: PlayInfo?) {
        UIPlayListenerDispatch.dispatchPreparePlayWithInfo(this, s, p1)
    }

    /**
     * The first-frame callbacks with and without a string are routed separately.
     */
    override fun onRenderFirstFrame(p0: FirstFrameInfo?) {
        UIPlayListenerDispatch.dispatchRenderFirstFrameOnly(this, p0)
    }

    override fun onRenderFirstFrame(s: String, p1: FirstFrameInfo?) {
        UIPlayListenerDispatch.dispatchRenderFirstFrame(this, s, p1)
    }

    override fun onRenderFirstFrameFromResume(s: String) {
        UIPlayListenerDispatch.dispatchRenderFirstFrameFromResume(this, s)
    }

    override fun onRenderReady(p0: PlayInfo?) {
        UIPlayListenerDispatch.dispatchRenderReady(this, p0)
    }

    /**
     * This single-argument onResumePlay only forwards; the resume recording and state dispatch
     * happen only in the PlayInfo overload.
     */
    override fun onResumePlay(s: String) {
        UIPlayListenerDispatch.dispatchResumePlay(this, s)
    }

    /**
     * Retry callbacks with and without a string go to separate dispatch methods.
     */
    override fun onRetryOnError(p0: PlayError?) {
        UIPlayListenerDispatch.dispatchRetryOnErrorOnly(this, p0)
    }

    override fun onRetryOnError(s: String, p1: PlayError?) {
        UIPlayListenerDispatch.dispatchRetryOnError(this, s, p1)
    }

    override fun onSeekEnd(s: String, p1: Boolean) {
        UIPlayListenerDispatch.dispatchSeekEnd(this, s, p1)
    }

    /**
     * Seek start and seek end are forwarded with their arguments unchanged.
     */
    override fun onSeekStart(s: String, p1: Int, p2: Float) {
        UIPlayListenerDispatch.dispatchSeekStart(this, s, p1, p2)
    }

    override fun onSpeedChanged(s: String, p1: Float) {
        UIPlayListenerDispatch.dispatchSpeedChanged(this, s, p1)
    }

    override fun onStopPlay(s: String) {
        UIPlayListenerDispatch.dispatchStopPlay(this, s)
    }

    /**
     * The bitrate may be null and is passed on as such.
     */
    override fun onVideoBitrateChanged(s: String, p1: VideoBitrate2?, p2: Int) {
        UIPlayListenerDispatch.dispatchVideoBitrateChanged(this, s, p1, p2)
    }

    override fun onVideoSecondFrame(s: String) {
        UIPlayListenerDispatch.dispatchVideoSecondFrame(this, s)
    }

    /**
     * The two int arguments are forwarded in the same order.
     */
    override fun onVideoSizeChanged(s: String, p1: Int, p2: Int) {
        UIPlayListenerDispatch.dispatchVideoSizeChanged(this, s, p1, p2)
    }
}
