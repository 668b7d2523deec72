/*
 * Listens to player events for the item held by a MediaBoxCoverPresenter and, once that item's
 * source has rendered, releases and resets the item and hides the cover view. playerManager.config
 * chooses the frame that triggers this. The first-frame callback acts only when the config is null
 * or disabled, and the second-frame callback acts only when it is enabled, so with an unchanged
 * config only one of them calls handleSourceRendered. onPreparePlay may hand work to
 * AppResources.executor, and onPlayStop offers the current item to canBind.
 */
package app.ui

import Y.ARunnableS26S1100000_23
import android.text.TextUtils
import android.view.Surface
import org.json.JSONObject

class PlaybackEventHandler(
    val playerManager: MediaBoxCoverPresenter,
) : PlayerEventListener13 {

    override fun onRenderFirstFrame(sourceId: String?, firstFrameInfo: FirstFrameInfo?) {
        // Handled here unless the config defers it to the second frame
        val videoInfo = playerManager.config
        // A null config counts as disabled, so rendering is handled on the first frame.
        if (videoInfo == null || !videoInfo.enabled) {
            handleSourceRendered(sourceId)
        }
    }

override fun onVideoSecondFrame(sourceId: String?) {
        val videoInfo = playerManager.config
        // This is the exact opposite of the first-frame condition.
        if (videoInfo != null && videoInfo.enabled) {
            handleSourceRendered(sourceId)
    }
}

/**
 * Does nothing for a null or empty id, or for an id that differs from currentItem.sourceId; a null
 * currentItem never matches a non-empty id.
 */
fun handleSourceRendered(sourceId: String?) {
        if (!TextUtils.isEmpty(sourceId)) {
            val currentItem = playerManager.currentItem
            if (currentItem?.sourceId == sourceId) {
                with(playerManager) {
                    val current = this.currentItem
                    if (current != null) {
                        // The presenter's prepareRelease runs before the item's own release.
                        this.prepareRelease()
                        current.release()
                    }

                    // Reads currentItem again instead of reusing current, so reset applies to
                    // whatever item the presenter holds after the release.
                    this.currentItem?.let { item ->
                        item.reset()
                    }
                }
                // Visibility 8 is View.GONE, so the cover view is hidden once the matching source
                // has rendered.
                AppUtils.setVisibility(8, playerManager.getCoverView())
            }
        }
    }

    override fun onPreRenderReady(sourceId: String?) {
        // Passes this handler and the source id on to the helper.
        PreRenderListenerHelper.attachPreRender(this, sourceId)
    }

    override fun onNotify() {}

    override fun onPreparePlay(sourceId: String?, playInfo: PlayInfo?) {
        // Runs only when the preload flag is on and an executor exists; the runnable is built from
        // the presenter, sourceId and 51, and it runs on the executor.
        if (FeatureFlags122.isPreloadEnabled()) {
            val executor = AppResources.executor
            if (executor != null) {
                val binder = playerManager
                executor.execute(ARunnableS26S1100000_23(binder, sourceId, 51))
            }
        }
    }

    /**
     * These callbacks, like the other empty ones below, do nothing.
     */
    override fun onVideoSizeChanged(sourceId: String?, width: Int, height: Int) {}
    override fun onSpeedChanged(sourceId: String?, speed: Float) {}
    override fun onVideoBitrateChanged(sourceId: String?, bitrate: VideoBitrate2?, reason: Int) {}
    override fun onSeekStart(sourceId: String?, position: Int, progress: Float) {}
    override fun onSeekEnd(sourceId: String?, success: Boolean) {}
    override fun onPlayPrepare(sourceId: String?) {}
    override fun onPlayPrepared(sourceId: String?) {}
    override fun onLiveRenderFirstFrame(sourceId: String?, firstFrameInfo: FirstFrameInfo?) {}
    override fun onMaskInfoCallback(sourceId: String?, maskInfo2: MaskInfo2?) {}
    override fun onCrosstalkHappened(sourceId: String?, list: MutableList<*>?) {}
    override fun onBufferedPercent(sourceId: String?, position: Long, percent: Int) {}
    override fun onPausePlay(sourceId: String?, playInfo: PlayInfo?) {

    }
    override fun onResumePlay(sourceId: String?, playInfo: PlayInfo?) {

    }
    override fun onDecoderBuffering(sourceId: String?, isBuffering: Boolean, playInfo: PlayInfo?) {

    }
    override fun onCompleteLoaded(sourceId: String?, complete: Boolean) {}
    override fun onBuffering(sourceId: String?, buffering: Boolean, playInfo: PlayInfo?) {

    }
    override fun onPlayCompleted(sourceId: String?, count: Int) {}
    override fun onPlayFailed(sourceId: String?, playError: PlayError?, playInfo: PlayInfo?) {

    }
    override fun onErrorInfo(errorInfo: ErrorInfo12?) {}
    override fun onFrameAboutToBeRendered(type: Int, timestamp: Long, duration: Long, extra: MutableMap<*, *>?) {}
    override fun onLoopPlay(sourceId: String?, count: Int) {}
    override fun onStopPlay(sourceId: String?) {}
    override fun onPlayProgressChange(sourceId: String?, progress: Long, duration: Long) {

    }
    override fun onRetryOnError(sourceId: String?, playError: PlayError?) {}
    override fun onPlayRelease(sourceId: String?) {}
    override fun onBufferedTimeMs(sourceId: String?, timeMs: Long) {}
    override fun onPlayStop(sourceId: String?, json: JSONObject?, playInfo: PlayInfo?) {
        // Uses the same id match as handleSourceRendered, then passes the presenter's current item
        // to canBind and ignores the result.
        if (!TextUtils.isEmpty(sourceId)) {
            val currentItem = playerManager.currentItem
            if (currentItem?.sourceId == sourceId) {
                playerManager.canBind(playerManager.currentItem)
            }
        }
    }

    override fun onPlayPause(sourceId: String?) {

    }
    override fun onPlaying(sourceId: String?, playInfo: PlayInfo?) {}
    override fun onPlayCompletedFirstTime(sourceId: String?, playInfo: PlayInfo?) {}
    override fun onEventInfo(info: JSONObject?) {}
    override fun onSourceNotified(sourceId: String?) {}
    override fun onPreRenderSessionMissed(sourceId: String?) {}
    override fun onDataSourceInfo(info: DataSourceInfo?) {}
    override fun onPlayerInfo(sourceId: String?, info: JSONObject?) {}
    override fun onPlayerInternalEvent(sourceId: String?, event: Int, info: JSONObject?) {
    }
    override fun onNetworkStateChanged(state: NetworkState4?) {}
    override fun onSurfaceUpdated(surface: Surface?) {}
}
