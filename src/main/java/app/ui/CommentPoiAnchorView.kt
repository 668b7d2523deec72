/*
 * A ConstraintLayout for the comment panel that shows a POI anchor for one Aweme, picks a binding
 * and click strategy at construction, and sends analytics events. Property initializers and the
 * two init blocks run top to bottom: they choose the strategy, send the title event, reset the
 * tracking state, inflate the layout, then bind the strategy and install the click and touch
 * listeners. While attached, the view is registered on the event bus and bound as the text-change
 * ability of the host's comment controller. Every PoiFeedOperator call is passed straight to one
 * PoiAnchorMakerDelegate.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.click3.TrackingClickListener
import clickwrap.ClickListenerWrapper
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.comment.services.CommentService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.poi.anchor.PoiAnchorMakerDelegate
import com.ss.android.ugc.aweme.poi.reviews.tab.ui.PoiNotifyAnchorTextChangeAbility
import com.ss.android.ugc.feed.platform.standard.preload.AbsFcpDataPreloadTask
import com.ss.android.ugc.feed.platform.standard.preload.FcpStandardPreloadProtocol
import com.ss.android.ugc.tiktok.lite.R
import org.greenrobot.eventbus.ThreadMode

class CommentPoiAnchorView(
    context: Context,
    private val aweme: Aweme,
    private val enterMethod: String,
    private val onCloseCallback: () -> Unit
) : ConstraintLayout(context), PoiFeedOperator, PoiNotifyAnchorTextChangeAbility {
    /**
     * Set only in onAttachedToWindow and kept on early return there, so it stays false until an
     * attach finds both a host and a comment controller.
     */
    var serviceMatched = false
    private val anchorMakerDelegate = PoiAnchorMakerDelegate()
    /**
     * Shared with PoiAnchorBinder and read again when the comment show event is logged.
     */
    private val anchorState = AnchorState(0)
    /**
     * Runs during construction, before the init blocks, and passes a view whose layout is not yet
     * inflated.
     */
    private val strategy = getStrategy()
    private val touchPreloadHandler = TouchPreloadHandler(AnchorScene.COMMENT_ANCHOR)
    /**
     * Changed only by setReviewMode. navigateToPoi has its own sourceTag parameter, which hides
     * this property inside that method.
     */
    var sourceTag = "comment"

    init {
        // 打点
        sendTitleEvent(aweme, "comment", enterMethod, false)
    }

    /**
     * Declared after the first init block but before the second, so it is already set when the
     * second block reads it.
     */
    private val poiAnchor = aweme.anchors?.firstOrNull { it.type == AnchorType.POI.TYPE }

    /**
     * Returns PoiAnchorBinder only when all three hold: the item has at least one anchor, its
     * author is not blocked, and poiDataStruct is present. For example, an item with anchors and
     * POI data but a blocked author gets DefaultAnchorStrategy.
     */
    private fun getStrategy(): AnchorStrategy {
        val anchorList = aweme.anchors
        val hasOtherAnchor = !anchorList.isNullOrEmpty() &&
            !ServiceLocator.getInstance().isBlockedAuthor(aweme.getAuthorUid())
        val hasPoiAnchor = aweme.poiDataStruct != null
        return if (hasOtherAnchor && hasPoiAnchor) {
            PoiAnchorBinder(this, anchorState)
        } else {
            DefaultAnchorStrategy(this)
        }
    }

    /**
     * Clears the five tracking fields so that no values from a previous bind show up in the logs.
     */
    init {
        // 重置打点状态
        anchorState.contentType = null
        anchorState.contentId = null
        anchorState.tagName = null
        anchorState.tagType = null
        anchorState.logExtra = null
        // 预先构建打点参数
        if (poiAnchor != null && AnchorExpHelper.isEnabled()) {
            AnchorLogUtils.buildCommentTopAnchorNoClickParams(poiAnchor, aweme, enterMethod)
            AnchorLogUtils.buildCommentTopAnchorClickParams(poiAnchor, aweme, enterMethod)
            AnchorLogUtils.buildCommentTopAnchorParams(poiAnchor, aweme, enterMethod)
        }
        if (CommentLayoutSwitch.isPreloadEnabled()) {
            // If the preloader returns null, the layout is inflated normally, so the view gets its
            // children either way.
            val view = ViewPreloader.createViewInto(context, context, R.layout.e76, this, true)
            if (view == null) {
                ViewUtils.inflate(ViewUtils.getLayoutInflater(context), R.layout.e76, this, true)
            }
        } else {
            ViewUtils.inflate(ViewUtils.getLayoutInflater(context), R.layout.e76, this, true)
        }
        // Must come after inflation, because the strategy binds against the inflated children.
        strategy.bind(aweme, this)
        val clickListener = View.OnClickListener {
            strategy.onClick(context)
        }
        // The click listener is wrapped up to two times: first in ClickListenerWrapper when
        // ClickWrapConfig allows it, then always in TrackingClickListener.
        val wrappedListener = if (ClickWrapConfig.enabled) ClickListenerWrapper(clickListener) else clickListener
        val trackingListener = TrackingClickListener(wrappedListener)
        if (ListenerInjectConfig.mode.isOffline()) {
            ListenerInjector.instance.injectViewListener(this)
        }
        setOnClickListener(trackingListener)
        // Returning false leaves the touch unconsumed, so the standard click handling still runs
        // after the preload is triggered.
        setOnTouchListener { _, _ ->
            touchPreloadHandler.preloadOnDemand(aweme)
            false
        }
    }

    //点击事件打点
    fun getClickEventMapBuilder() = poiAnchor?.let {
        if (AnchorExpHelper.isEnabled()) {
            AnchorLogUtils.buildCommentTopAnchorClickParams(it, aweme, enterMethod)
        } else {
            null
        }
    }

    //展示打点
    private fun getShowEventMapBuilder() = poiAnchor?.let {
        if (AnchorExpHelper.isEnabled()) {
            AnchorLogUtils.buildCommentTopAnchorNoClickParams(it, aweme, enterMethod)
        } else {
            null
        }
    }

    //详情打点
    fun getDetailEventMapBuilder() = poiAnchor?.let {
        if (AnchorExpHelper.isEnabled()) {
            AnchorLogUtils.buildCommentTopAnchorParams(it, aweme, enterMethod)
        } else {
            null
        }
    }

    /**
     * 0 and 8 are View.VISIBLE and View.GONE: the hint text is shown and the wdv row is hidden.
     */
    override fun showEmptyHint() {
        findViewById<TextView>(R.id.sso).setText(ResourceHelper.getStringRes(R.string.q4a))
        ViewUtils.setViewVisibility(findViewById<TuxTextView>(R.id.sso), 0)
        ViewUtils.applyVisibility(8, findViewById<LinearLayout>(R.id.wdv))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registers before the early returns, so the bus subscription is made even when no host or
        // controller is found.
        EventBusHelper.register(this)
        val activity =
            TuxDialogHelper.getHost(context)
                ?: return
        val controller = pluggableSpi(CommentService::class.java)?.getCommentController(activity)
            ?: return
        AbilityRegistry.bindAbility(controller, this, PoiNotifyAnchorTextChangeAbility::class.java, null, null)
        // True only when the controller just bound is the container AbilityScope reports for the
        // same activity.
        serviceMatched = controller == AbilityScope.findContainer(activity, null)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Always unregistered, but the ability is unbound only when DetachLogSwitch is enabled and
        // a host and controller are found.
        EventBusHelper.unregister(this)
        if (DetachLogSwitch.isEnabled()) {
            val activity =
                TuxDialogHelper.getHost(context)
                    ?: return
            val controller = pluggableSpi(CommentService::class.java)?.getCommentController(activity)
                ?: return
            AbilityRegistry.unbindAbility(controller, PoiNotifyAnchorTextChangeAbility::class.java, null)
        }
    }


    /**
     * From here to sendTitleEvent, each override passes its arguments unchanged to
     * anchorMakerDelegate.
     */
    override fun getAnchorKey(): String = anchorMakerDelegate.getAnchorKey()
    override fun getTrackName(): String = anchorMakerDelegate.getTrackName()

    override fun getAnchorTitle(commentCount: Int): String = anchorMakerDelegate.getAnchorTitle(commentCount)

    override fun navigateToPoi(
        context: Context,
        anchorView: View?,
        aweme: Aweme,
        originPoiId: String?,
        enterFrom: String,
        enterParams: ParamsBuilder?,
        isScroll: Boolean,
        scrollType: String?,
        anchorId: String?,
        poiId: String,
        showComment: Boolean,
        trackParams: AnchorTrackParams?,
        sourceTag: String,
        onParamsBuilt: (ParamsBuilder) -> Unit
    ) {
        anchorMakerDelegate.navigateToPoi(
            context,
            anchorView,
            aweme,
            originPoiId,
            enterFrom,
            enterParams,
            isScroll,
            scrollType,
            anchorId,
            poiId,
            showComment,
            trackParams,
            sourceTag,
            onParamsBuilt
        )
    }

    override fun updateAnchorInfo(
        poiClass: Int,
        poiType: Int,
        anchorId: Int,
        anchorState: Int,
        currentItemPosition: Int,
        videoDuration: Int
    ) {
        anchorMakerDelegate.updateAnchorInfo(
            poiClass,
            poiType,
            anchorId,
            anchorState,
            currentItemPosition,
            videoDuration
        )
    }

    override fun preloadFcpData(container: AbilityContainer, protocol: FcpStandardPreloadProtocol) {
        anchorMakerDelegate.preloadFcpData(container, protocol)
    }

    override fun bindAweme(aweme: Aweme) {
        anchorMakerDelegate.bindAweme(aweme)
    }

    override fun sendClickEvent(
        aweme: Aweme,
        anchorId: String?,
        poiId: String,
        enterFrom: String,
        showComment: Boolean,
        fromUser: Boolean,
        clickType: String,
        enterParams: ParamsBuilder?,
        onParamsBuilt: (ParamsBuilder) -> Unit
    ) {
        anchorMakerDelegate.sendClickEvent(
            aweme,
            anchorId,
            poiId,
            enterFrom,
            showComment,
            fromUser,
            clickType,
            enterParams,
            onParamsBuilt
        )
    }



    override fun openPoiDetail(
        aweme: Aweme,
        anchorTag: String?,
        enterFrom: String,
        showComment: Boolean,
        trackInfo: String,
        enterParams: ParamsBuilder?,
        pageFinder: PageFinder?,
        onParamsBuilt: (ParamsBuilder) -> Unit
    ) {
        anchorMakerDelegate.openPoiDetail(
            aweme,
            anchorTag,
            enterFrom,
            showComment,
            trackInfo,
            enterParams,
            pageFinder,
            onParamsBuilt
        )
    }

    override fun preloadAnchor(
        container: AbilityContainer,
        protocol: FcpStandardPreloadProtocol
    ) {
        anchorMakerDelegate.preloadAnchor(container, protocol)
    }

    override fun release() {
        anchorMakerDelegate.release()
    }

    override fun sendTitleEvent(
        aweme: Aweme,
        anchorId: String?,
        poiId: String,
        showComment: Boolean
    ) {
        anchorMakerDelegate.sendTitleEvent(aweme, anchorId, poiId, showComment)
    }

    override fun getPreloadTasks(
        aweme: Aweme,
        anchorTag: String
    ): Map<Class<out AbsFcpDataPreloadTask<*, *>>, () -> Any?> {
        return anchorMakerDelegate.getPreloadTasks(aweme, anchorTag)
    }

    /**
     * Only changes which of the two tags sourceTag holds.
     */
    override fun setReviewMode(isReviewMode: Boolean) {
        sourceTag = if (isReviewMode) {
            "reviews"
        } else {
            "comment"
        }
    }

    /**
     * Returns the value recorded at the last attach.
     */
    override fun isServiceMatched(): Boolean {
        return serviceMatched
    }

    /**
     * The event is delivered on the main thread; events for any other item are dropped by the id
     * check.
     */
    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onPoiCommentAnchorShowEvent(event: AnchorShowEvent) {
        if (event.awemeId != aweme.aid) {
            return
        }
        // Tells the strategy first, before any show parameters are built.
        strategy.onAnchorShow()

        val mapBuilder: ParamsBuilder? = getShowEventMapBuilder()
        // Skipped when the builder is null, so the main anchor type is added only while the
        // experiment is on and a POI anchor exists.
        mapBuilder?.let {
            val mainAnchorType =
                AnchorLogHelper.getAnchorType(aweme.anchors?.getCurrentAnchor()?.logExtra)
            it.putParam("comment_main_anchor_type", mainAnchorType)
        }
        // The same mapBuilder is passed as the enter params and also appended in the callback. A
        // missing comment anchor sends an empty trackInfo.
        openPoiDetail(
            this.aweme,
            "comment_anchor",
            enterMethod,
            true,
            this.aweme.poiDataStruct?.commentAnchor?.trackInfo ?: "",
            mapBuilder,
            PageFinder.via(this)
        ) { builder ->
            builder.appendParams(mapBuilder)
        }
        // buildParamMap receives mapBuilder here even when it is null.
        if (AnchorExpHelper.isEnabled()) {
            EventTracker.trackText2ImageJson(
                "multi_anchor_entrance_show", AnchorLogUtils.buildParamMap(mapBuilder)
            )
        }
        // For example, poiDataStruct with isProductAnchor true logs "product"; a null
        // poiDataStruct or a false flag logs "poi".
        val anchorType =
            if (aweme.poiDataStruct?.isProductAnchor == true) "product" else "poi"
        AnchorEventHolder.tracker.logEvent(
            "poi_anchor_comment_show"
        ) { params ->
            params.appendAnchorState(anchorState, anchorType)
        }
    }
}
