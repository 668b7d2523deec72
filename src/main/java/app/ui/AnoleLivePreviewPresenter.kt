/*
 * Drives an ad live preview through a controller that the feed service creates on demand. bind
 * stores the context, item and key, and every later lifecycle call goes through resolvePreview;
 * when that yields no controller, the call does nothing. The callback wrapper from
 * setPreviewCallback is installed on the controller at each resolve, so it should be set before
 * the first lifecycle call. onUnbind and release clear the bound fields, after which every call is
 * a no-op until bind runs again.
 */
package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.aweme.api.IFeedService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isAdTraffic

internal class AnoleLivePreviewPresenter : LivePreviewLifecycle {

    private val feedService by lazy {
        getService(IFeedService::class.java)
    }

    private var context: Context? = null
    private var aweme: Aweme? = null
    private var previewKey: String? = null
    private var callbackWrapper: PreviewCallbackWrapper? = null

    override fun bind(context: Context?, aweme: Aweme?, key: String?) {
        this.context = context
        this.aweme = aweme
        this.previewKey = key
    }

    override fun setPreviewCallback(callback: PreviewCallback) {
        callbackWrapper = PreviewCallbackWrapper(callback)
    }

    override fun attachView(videoContainer: View?) {
        // With no eligible controller the bound state is dropped, so later calls stay no-ops until
        // the next bind.
        val controller = resolvePreview() ?: run {
            context = null
            previewKey = null
            aweme = null
            return
        }
        videoContainer?.let { container -> controller.attachView(container) }
    }

    override fun updateProgress(param: Int) {
        resolvePreview()?.let { controller ->
            feedService?.updatePreview(context, aweme, previewKey)
            controller.setVisibility(param)
        }
    }

    override fun showPreview() {
        resolvePreview()?.setCallback(PlayStateEvent(true))
    }

    override fun pausePreview() {
        resolvePreview()?.setCallback(PlayStateEvent(false))
    }

    override fun onUnbind() {
        val controller = resolvePreview() ?: run {
            context = null
            previewKey = null
            aweme = null
            return
        }
        // Teardown runs on the controller before the fields are cleared, because resolvePreview
        // needs aweme and previewKey to find it.
        controller.pauseAd()
        controller.setConfig(null)
        context = null
        previewKey = null
        aweme = null
    }

    override fun release() {
        resolvePreview()?.onAdClick()
        resolvePreview()?.setConfig(null)
        // Clearing happens last for the same reason: both resolvePreview calls above need the
        // bound item and key.
        context = null
        aweme = null
        previewKey = null
    }

    override fun onPageResume() {
        resolvePreview()?.onAdDetached()
    }

    override fun updateState() {
        resolvePreview()?.bindListener(StateEmpty)
    }

    /**
     * Returns null when nothing is bound, the item is not ad traffic, or neither Anole slot id is
     * present; otherwise asks the feed service for a controller and installs the current callback
     * wrapper, which is null if setPreviewCallback never ran.
     */
    private fun resolvePreview(): AnoleAdController? {
        val aweme = aweme ?: return null
        val key = previewKey ?: return null

        // 不是广告，直接返回。
        if (!aweme.isAdTraffic()) return null

        // 包含 Anole 直播预览任一广告配置，将使用 Anole 组件预览
        val shouldUseAnolePreview = aweme.containsSlotId(AdSlotType.ANOLE_LIVE_PREVIEW_ABOVE_SPONSOR.slotName)
                || aweme.containsSlotId(AdSlotType.ANOLE_LIVE_PREVIEW_ABOVE_INTERACTIVE.slotName)

        if (!shouldUseAnolePreview) return null

        return feedService?.createAdController(context, aweme, key, true)?.apply {
            setConfig(callbackWrapper)
        }
    }

}
