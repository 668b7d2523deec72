/*
 * Anchor view for paid series content. showAnchor launches a one-time load task on IO and
 * registers the view under the music context's challenge. setAlphaRatio stores progress in the
 * view and view model and starts the anchor animation once, and reset or sendEvent re-arms it.
 * requestAnchorData builds a route from the view model's fields and opens it. The view model is
 * also handed to the preload protocol.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.paid.content.consumption.PaidContentCustomAnchorViewModel
import com.ss.android.ugc.aweme.paid.content.consumption.SeriesAnchorEntrancePreloadTask
import com.ss.android.ugc.feed.platform.standard.preload.AbsFcpDataPreloadTask
import com.ss.android.ugc.feed.platform.standard.preload.FcpStandardPreloadProtocol
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch


class PaidContentAnchorView(context: Context) : ProgressFrameLayout(context),
    FcpStandardPreloadProtocol {
    /**
     * Shared state: setAlphaRatio writes progress into it, requestAnchorData reads route fields
     * from it, and getPreloadTasks hands it out.
     */
    val viewModel = PaidContentCustomAnchorViewModel()

    private val viewState = AnchorViewState(this)

    /**
     * Nothing here clears it, so the load task runs at most once per instance.
     */
    var hasInit = false
    /**
     * Gates the animation to one start until reset or sendEvent clears it.
     */
    var hasAnim = false


    init {
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        ViewHelper.tagView(this)
        setLayoutParams(layoutParams)
    }

    //清理由于上一次展现而持续展现的UI
    override fun reset() {
        // Hides the subtitle flow and resets the description of the current anchor view; nothing
        // happens while anchorView is null.
        viewState?.anchorView?.apply {
            this.getAnchorSubtitleFlowFromXml().hideView()
            this.getAnchorDescFromXml().resetView()
        }
        hasAnim = false
    }

    /**
     * Ignores the params, clears the animation flag and reports true.
     */
    override fun sendEvent(intent: ParamsBuilder): Boolean {
        hasAnim = false
        return true
    }


    override fun showAnchor(
        anchorStruct: AnchorCommonStruct,
        musicCtx: MusicPageContext,
        anchorPos: Int,
        callBack: () -> Unit
    ) {
        // The flag is set right after launching, not when the task finishes, so a repeated call
        // during loading does not start a second task.
        if (!hasInit) {
            AppCoroutineScope.launch(Dispatchers.IO) {
                AnchorLoadTask(
                    view = this@PaidContentAnchorView,
                    anchorStruct = anchorStruct,
                    musicCtx = musicCtx,
                    isFromRequest = false,
                    anchorPos = anchorPos
                ).invoke()
            }
            hasInit = true
        }
        val bindChallenge = musicCtx.getChallenge()
        // Unlike the load, registration runs on every call that has a challenge.
        if (bindChallenge != null) {
            ProtocolRegistry.register(
                bindChallenge,
                FcpStandardPreloadProtocol::class.java,
                listOf(this@PaidContentAnchorView)
            )
        }
    }

    /**
     * Returns silently when extraModel or routeUrl is null; callback is not invoked here.
     */
    override fun requestAnchorData(intent: ParamsBuilder, callback: (Boolean) -> Unit) {
        val context = context
        val anchorExtra = viewModel.extraModel ?: return
        val pageContext = viewModel.pageContext
        val aweme = pageContext?.aweme
        val routeStr = viewModel.routeUrl ?: return
        val route = SmartRouter.buildRoute(context, routeStr)
        route.withParam("entry_source", EntrySource.ANCHOR)
        route.withParam("anchor_id", viewModel.anchorStruct?.id)
        route.withParam("anchor_video_id", aweme?.aid)
        route.withParam("anchor_author_id", aweme?.author?.uid)
        route.withParam(
            "series_anchor_type",
            anchorExtra.seriesAnchorType ?: "default_anchor_type"
        )
        route.withParam("is_intro_or_preview", aweme?.isPaidContent)
        route.withParam("anchor_group_id", aweme?.groupId)
        // Seconds are converted to milliseconds and truncated; 2.5 becomes 2500.
        route.withParam("resume_timestamp", (viewModel.progressSeconds * 1000).toLong())
        route.withParam("anchor_number", viewModel.anchorNumber)
        route.withParam("enter_from", viewModel.pageContext?.sessionId)
        route.withParam("component_preload_scene", "anchor")
        route.withParam("source_video_type", aweme.getSourceVideoType())
        route.open()
    }

    override fun setAlphaRatio(ratio: Double) {
        progress = ratio
        viewModel.progressSeconds = ratio
        // The animation starts on the first ratio of at least 2.0; 1.9 does nothing, while 2.0
        // starts it and sets the flag.
        if (!hasAnim && ratio >= 2.0) {
            hasAnim = true
            viewState?.anchorView?.startAnimation()
        }
    }

    /**
     * The lambda returns the view model at call time rather than a copy.
     */
    override fun getPreloadTasks(): Map<Class<out AbsFcpDataPreloadTask<*, *>>, Function0<Any>> {
        return mapOf(
            SeriesAnchorEntrancePreloadTask::class.java to { viewModel }
        )
    }

    /**
     * Null means this view supplies no preload bundles.
     */
    override fun getPreloadBundles(): Map<Class<out AbsFcpDataPreloadTask<*, *>>, FcpParamsGenerator>? {
        return null
    }
}
