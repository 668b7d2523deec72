/*
 * Shows a shop showcase anchor in the comment area. It inflates its layout and fills the title and
 * icon from a view model built from the video and the session. It can also send a showcase info
 * request. The constructor resolves the comment dependency service, uses it to choose between a
 * preloaded and a freshly inflated layout, then registers with the event center for
 * "ec_anchor_open_comment". Attaching to a window resolves the log and anchor services and reports
 * show events, and detaching unregisters the listener. onEvent re-reports the view event only for
 * events whose parsed type matches this view's sessionId.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.anchor.showcase.models.GetShopShowcaseInfoRequest
import com.ss.android.ugc.aweme.ecommerce.anchor.showcase.viewmodel.ECommerceShowcaseCommentAnchorViewModel
import com.ss.android.ugc.aweme.ecommerce.dependency.anchor.AnchorDependencyService
import com.ss.android.ugc.aweme.ecommerce.dependency.comment.CommentDependencyService
import com.ss.android.ugc.aweme.ecommerce.dependency.log.LogDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.anchor.IAnchorDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.comment.ICommentDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.event.ILogDependencyService
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.offline.ecommerce.debug.IEComOfflineService
import com.ss.android.ugc.tiktok.lite.R
import Y.AObserverS215S0100000_29
import kotlin.jvm.internal.AwS137S1100000_29
import kotlin.jvm.internal.AwS270S0300000_24
import kotlin.jvm.internal.AwS591S0100000_29
import app.ecommerce.clicks.AjS673S0100000_29

/**
 * 评论区橱窗锚点视图。
 */
class CommentAnchorView2(
    context: Context,
    val aweme: Aweme,
    val sessionId: String,
    callback: AwS270S0300000_24
) : ConstraintLayout(context), EventListener15 {

    val callback: Function0<Unit> = callback

    private var productSubtitleView: TuxTextView? = null

    private var productTitleView: TuxTextView? = null

    private var shopCartView: TuxIconView? = null

    /**
     * Looks the subtitle view up by id on first read and caches it. The lookup only finds the view
     * after init has added the layout, and the setter replaces the cached view.
     */
    var productSubtitleFromXml: TuxTextView
        get() = productSubtitleView ?: let {
            findViewById<TuxTextView>(R.id.ran).also { n ->
                productSubtitleView = n
            }
        }
        set(value) {
            productSubtitleView = value
        }

    /**
     * Uses the same lazy lookup and caching as the subtitle. It is first read in init to set the
     * title text.
     */
    var productTitleFromXml: TuxTextView
        get() = productTitleView ?: let {
            findViewById<TuxTextView>(R.id.rau).also { n -> productTitleView = n }
        }
        set(value) {
            productTitleView = value
        }

    /**
     * Unlike the two text views this one is nullable, so init checks for null before setting the
     * icon.
     */
    var shopCartFromXml: TuxIconView?
        get() = shopCartView ?: let {
            findViewById<TuxIconView>(R.id.uit).also { n ->
                shopCartView = n
            }
        }
        set(value) {
            shopCartView = value
        }

    /**
     * Declared above the init block, so it is built before init runs and can be read there.
     */
    val viewModel: ECommerceShowcaseCommentAnchorViewModel = ECommerceShowcaseCommentAnchorViewModel(aweme, sessionId)

    init {
        // Resolve the comment dependency service, through the monster plugin when it is enabled
        val commentHostService: IECommerceHostService?
        if (MonsterPluginConfig.isEnabled()) {
            // Both branches initialize the host context before looking up the service. With the
            // plugin on, the load monitor gets the start time, the interface name, the
            // implementation class name and whether a service came back.
            ECommerceHostContext.ensureInitialized()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            commentHostService = CommentDependencyService.createICommentDependencyServicebyMonsterPlugin(false)
            ServiceLoadMonitor.report(
                elapsedRealtime,
                1,
                ICommentDependencyService::class.java.name,
                commentHostService?.javaClass?.name,
                commentHostService != null
            )
        } else {
            ECommerceHostContext.ensureInitialized()
            commentHostService = ECommerceHostContext.serviceProvider.getService(ICommentDependencyService::class.java)
        }
        // The cast needs a non-null service from either branch. Its flag decides whether a
        // preloaded view is tried first.
        val enablePreloadHighestAnchor =
            (commentHostService as ICommentDependencyService).enablePreloadHighestAnchor()
        if (enablePreloadHighestAnchor) {
            val preloadedView =
                ViewPreloader.createViewInto(context, context, R.layout.air, this, true)
            // When no preloaded view comes back the layout is inflated normally, so every path
            // attaches the layout to this view before the child lookups below.
            if (preloadedView == null) {
                ViewUtils5.inflate(ViewUtils5.layoutInflaterOf(context), R.layout.air, this, true)
            }
        } else {
            ViewUtils5.inflate(ViewUtils5.layoutInflaterOf(context), R.layout.air, this, true)
        }

        // Registered once, at construction. onDetachedFromWindow removes this registration.
        ServiceManager.get().getService(IEventCenter::class.java)
            .addListener("ec_anchor_open_comment", this)

        val hostActivity = this.context.findHostActivity()
        // Without a host activity there is no lifecycle owner, so content updates are not observed
        // and only the title set below applies.
        if (hostActivity != null) {
            viewModel.contentLiveData.observe(
                hostActivity,
                AObserverS215S0100000_29(this, 17)
            )
        }
        // The title falls back from the showcase title to the anchor keyword, then to an empty
        // string. For example, with no content and an anchor whose keyword is "shoes", the title
        // shows "shoes".
        productTitleFromXml.text = viewModel.content?.shopShowcaseTitle ?: run {
            val anchor = viewModel.anchor
            if (anchor != null) {
                anchor.keyword ?: ""
            } else {
                ""
            }
        }
        val shopCart = shopCartFromXml
        if (shopCart != null) {
            shopCart.setIconRes(ShowcaseHelper.getIconResIdForType(AnchorSettings.getAnchorType(viewModel.aweme)))
        }

        if (AnchorSettings.isShowRequestEnabled(aweme)) {
            // 请求橱窗信息
            val content = viewModel.content
            // Each argument comes from the current content, so with no content every argument is
            // null.
            val request = GetShopShowcaseInfoRequest(
                content?.sellerId,
                content?.groupType,
                content?.groupId,
                content?.groupTitle,
                content?.groupSubTitle,
                null,
                content?.pageId
            )
            ShowcaseRequestSender.send(
                request,
                AwS591S0100000_29(viewModel, 88)
            )
        }
        // This action is deferred until the view is attached to a window.
        ViewUtils5.runWhenAttached(AjS673S0100000_29(this, 13), this)

        val offlineService = ServiceManager.get().getService(IEComOfflineService::class.java)
        val anchorData = HashMap<String, String>()
        for ((key, value) in viewModel.extraParams) {
            anchorData[key] = value.toString()
        }
        val showcaseContent = ShowcaseHelper.getShowcaseContent(viewModel.anchor)
        anchorData["showcase_anchor"] = showcaseContent?.let { GsonUtils.toJson(it) } ?: ""
        offlineService.recordAnchor()
    }

    /**
     * Resolves the log and anchor services with the same plugin-or-provider pattern as init. Both
     * casts below need non-null services.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val logHostService: IECommerceHostService?
        if (MonsterPluginConfig.isEnabled()) {
            ECommerceHostContext.ensureInitialized()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            logHostService = LogDependencyService.createILogDependencyServicebyMonsterPlugin(false)
            ServiceLoadMonitor.report(
                elapsedRealtime,
                1,
                ILogDependencyService::class.java.name,
                logHostService?.javaClass?.name,
                logHostService != null
            )
        } else {
            ECommerceHostContext.ensureInitialized()
            logHostService = ECommerceHostContext.serviceProvider.getService(ILogDependencyService::class.java)
        }
        val logService = logHostService as ILogDependencyService

        val anchorHostService: IECommerceHostService?
        if (MonsterPluginConfig.isEnabled()) {
            ECommerceHostContext.ensureInitialized()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            anchorHostService = AnchorDependencyService.createIAnchorDependencyServicebyMonsterPlugin(false)
            ServiceLoadMonitor.report(
                elapsedRealtime,
                1,
                IAnchorDependencyService::class.java.name,
                anchorHostService?.javaClass?.name,
                anchorHostService != null
            )
        } else {
            ECommerceHostContext.ensureInitialized()
            anchorHostService = ECommerceHostContext.serviceProvider.getService(IAnchorDependencyService::class.java)
        }
        val anchorService = anchorHostService as IAnchorDependencyService

        // One experiment flag picks the enter method and also decides whether the extra
        // multi-anchor show event is sent. With the flag off, only the two events below are
        // logged.
        val enterMethod = if (anchorService.getAnchorMobRefactorExpEnable()) "comment_top_anchor" else "comment_anchor"
        val logParams = ShowcaseEntranceReporter.buildCommentLogParams(sessionId, aweme, viewModel.content, enterMethod)
        if (anchorService.getAnchorMobRefactorExpEnable()) {
            logService.onEventV3(
                "multi_anchor_entrance_show",
                anchorService.mobParamsParserGetJSONObject(
                    anchorService.appendCommentLogParams(logParams, aweme, viewModel.anchor, false)
                )
            )
        }
        // These two events fire on every attach, so a view attached again reports again.
        EventLogger.logEvent(
            "tiktok_video_anchor_view",
            AwS137S1100000_29(null, "video_comment_shop_showwindow_anchor", 8)
        )
        EventLogger.logEvent(
            "tiktokec_shop_entrance_show",
            AwS137S1100000_29(null, "video_comment_shop_showwindow_anchor", 10)
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Undoes the registration made in the constructor.
        ServiceManager.get().getService(IEventCenter::class.java).removeListener(
            "ec_anchor_open_comment",
            this
        )
    }

    override fun onEvent(key: String, data: String) {
        if (key == "ec_anchor_open_comment") {
            // Parse failures of type s are caught and treated as no event.
            val event = try {
                val gson = GsonUtils.getGson()
                val hostConfig = ECommerceHostContext.getConfig()
                // The host config decides how the target type is built. Without a config, the
                // TypeToken path is used.
                val type = if (hostConfig != null && hostConfig.useKTypeParsing) {
                    KTypeConverter.toJavaType(KTypeFactory.typeOf(AnchorEventType::class.java))
                } else {
                    object : TypeToken<AnchorEventType>() {}.type
                }
                val parsed: Any? = GsonProtectorUtils.fromJson(gson, data, type)
                parsed as? AnchorEventType
            } catch (e: s) {
                null
            }
            // Only an event whose parsed type equals this view's sessionId re-reports the view
            // event. For example, "abc" against a sessionId of "abc" logs, while a failed parse
            // gives null and never matches the non-null sessionId.
            val eventType = event?.eventType
            if (eventType == sessionId) {
                EventLogger.logEvent(
                    "tiktok_video_anchor_view",
                    AwS137S1100000_29(null, "video_comment_shop_showwindow_anchor", 8)
                )
            }
        }
    }
}
