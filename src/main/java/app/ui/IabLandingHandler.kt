/*
 * Decides whether an in-app browser landing page can open for a sheet ad payload, and opens it.
 * canHandle and handle both check the quick-action scenes 1 and 3 first, and a match there
 * overrides any sheet state. Otherwise handle dispatches on the payload's sheet state: split
 * screen goes to the popup service, a full sheet to the web utils SPI, a hidden sheet only
 * notifies listeners, and any other active sheet routes to the fullscreen page. getFragment builds
 * an embedded web fragment for Aweme models only. Each call to isSkuCheckoutScene calls
 * performQuickAction again, so canHandle followed by handle can call it up to four times.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.landpage.popup.IAdLandingPagePopUpService
import com.ss.android.ugc.aweme.web.service.IAdWebUtils
import java.util.UUID

class IabLandingHandler(
    private val state: SheetAdPayload,
) : LandingHandlerBase() {

    override val pageType: String
        get() = "iab"

    override fun handle(context: HandlerContext): HandleResult {
        // Scene 1 shows the quick action through the main delegate and returns right away, before
        // the scene 3 check or the sheet state are looked at.
        if (isSkuCheckoutScene(1)) {
            mainDelegate().showQuickAction(
                activity = hostContext(),
                url = state.url,
                model = state.source.model,
                quickAction = state.quickAction,
                refer = state.clickPayload.refer,
            )
            return HandleResult.HANDLED
        }
        if (isSkuCheckoutScene(3)) {
            // A missing fragment activity gives DEPENDENCY_FAILED (code -1), not NOT_HANDLED.
            val activity = hostContext().findFragmentActivity() ?: return DEPENDENCY_FAILED
            val transitionConfig = TuxSheetTransitionConfig(
                GROUPON_COVER_EXPANDED_HEIGHT_RATIO,
                true,
                false,
                3,
                false,
                0,
                0,
                false,
            )
            // The activity and transition config are resolved before this check, so a non-Aweme
            // model still needs an activity and then returns NOT_HANDLED.
            val model = state.source.model as? Aweme ?: return HandleResult.NOT_HANDLED
            val quickActionModel = state.quickAction?.let { AdlpModelBuilder.convertQuickAction(it) }
            // The safe calls mean auto popup stays unchanged when popUpCustomConfig is null, and
            // refer stays unchanged when adlpExtraModel is null.
            val webModel = createWebModel(transitionConfig).apply {
                popUpCustomConfig?.disableAutoPopup = true
                adlpExtraModel?.refer = "feed_ai_pdp_background_open"
            }
            val refer = state.clickPayload.refer
            // The result of canShowQuickAction is not used. HANDLED is returned even when the SPI
            // lookup gives null.
            pluggableSpi(IAdLandingPagePopUpService::class.java)?.canShowQuickAction(
                activity, webModel, quickActionModel, model, sceneType(), refer
            )
            return HandleResult.HANDLED
        }
        // This when has no else branch, so these two types must cover every sheet state.
        return when (val sheetType = state.sheetState) {
            is SplitScreenSheetState -> handleSplitScreen(sheetType)
            is ActiveSheetState -> handleActiveSheet(sheetType)
        }
    }

    /**
     * For example, a non-SKU entry with an empty URL gives false. A SKU entry is accepted only if
     * the parsed URI passes UrlValidator.
     */
    override fun canHandle(): Boolean {
        val isSkuEntry = state.clickPayload.isSkuEntry
        if (isSkuCheckoutScene(1) || isSkuCheckoutScene(3)) {
            return true
        }
        if (!isSkuEntry) {
            return state.url.isNotEmpty()
        }
        val params = UriProtector.parse(state.url)
        return UrlValidator.isAllowedUri(params)
    }

    override fun getState(): SheetAdPayload = state

    /**
     * Only the hidden sheet state counts as fullscreen. For that state, handleActiveSheet notifies
     * listeners and opens nothing.
     */
    override fun isFullscreen(): Boolean = state.sheetState is HiddenSheetState

    /**
     * The sheet config is built from the found activity, and the popup action carried by the
     * split-screen state is passed through unchanged.
     */
    private fun handleSplitScreen(sheetType: SplitScreenSheetState): HandleResult {
        val activity = hostContext().findFragmentActivity()
            ?: return DEPENDENCY_FAILED
        with(ServiceManager.get()) {
            val service = getService(IAdLandingPagePopUpService::class.java)
            val config = sheetType.toSheetConfig(activity)
            val webModel = createWebModel(config)
            service.handlePopUpAction(sceneType(), activity, sheetType.popUpAction, webModel, null)
            logi("handleSplitScreen() invoke, sheetType = $sheetType")
        }
        return HandleResult.HANDLED
    }

    private fun handleActiveSheet(sheetType: ActiveSheetState): HandleResult {
        return when (sheetType) {
            is FullSheetState -> handleFull(sheetType)
            is HiddenSheetState -> {
                // Listeners receive this handler and the payload. If listeners is null, nobody is
                // notified.
                listeners?.forEach { it.onHandled(this, state) }
                HandleResult.HANDLED
            }
            else -> launchFullscreen()
        }
    }

    /**
     * An Aweme model returns HANDLED even when the IAdWebUtils SPI is absent and nothing opens.
     * Any other model returns NOT_HANDLED. The callback turns what the page reports into a lynx
     * sheet through toLynxSheet.
     */
    private fun handleFull(sheetType: FullSheetState): HandleResult {
        val activity = hostContext().findFragmentActivity()
            ?: return DEPENDENCY_FAILED
        val model = sourceModel()
        if (model is Aweme) {
            val awemeWebService = pluggableSpi(IAdWebUtils::class.java)
            if (awemeWebService != null) {
                val transitionConfig = sheetType.toSheetConfig(activity)
                val adWebModel = createWebModel(transitionConfig)
                val from = state.clickPayload.clickFrom
                awemeWebService.openWebPageWithCallback(
                    activity,
                    awemeWebService.buildWebModelByType(from, adWebModel)
                ) { sheetType.toLynxSheet(it) }
            }
            return HandleResult.HANDLED
        }
        return HandleResult.NOT_HANDLED
    }

    /**
     * The config is built from the host context, not a fragment activity, so this path has no
     * DEPENDENCY_FAILED case. The web model and loader travel as the keyAdWebModel and
     * keyFromScene route params.
     */
    private fun launchFullscreen(): HandleResult {
        val launcher = SmartRouter.buildRoute(hostContext(), "//commercialize/ad_landing_page/fullscreen").apply {
            val transitionConfig = state.sheetState.toSheetConfig(hostContext())
            val webModel = createWebModel(transitionConfig)
            withParam("keyAdWebModel", webModel)
            withParam("keyFromScene", state.loader)
        }
        launcher.open()
        return HandleResult.HANDLED
    }

    /**
     * A null quickAction gives false without calling the adapter delegate.
     */
    fun isSkuCheckoutScene(scene: Int): Boolean {
        if (state.quickAction == null) return false
        val isValidUri = adapterDelegate().performQuickAction(
            state.source.rawData,
            state.quickAction,
            state.clickPayload.clickFrom,
            state.clickPayload.refer
        )
        // All three conditions must hold. For example, a non-blank URL with a valid quick action
        // of type 3, checked for scene 1, gives false.
        return (state.url.isNotBlank() && isValidUri && state.quickAction?.quickActionType == scene)
            .also { logi("isSKUCheckoutScene = $it,currentUrl = ${state.url}") }
    }

    override fun getFragment(): Fragment? {
        super.getFragment()
        // The result of super.getFragment() is discarded. When resolveOrderId gives null, the
        // order id falls back to the current time in millis, a hyphen and a random UUID.
        return when (val model = sourceModel()) {
            is Aweme -> ServiceManager.get().getService(IAdWebUtils::class.java).createAwemeWebFragment(
                hostContext(), model,
                AdWebEventParams(
                    url = getUrl(),
                    isAwemeRawAd = 1,
                    referer = state.referrer.orEmpty(),
                    enterFrom = "feedad",
                    autoPlay = autoPlay,
                    needOpenLanding = false,
                    eventType = if (isSlideTrigger) "slide_1px" else "click",
                    openUrlEnable = state.prefetched,
                    tabSource = 0,
                    orderId = mainDelegate().resolveOrderId(state.source.model, state.url)
                        ?: "${System.currentTimeMillis()}-${UUID.randomUUID()}",
                    needHideLoadingView = false,
                    disableTuxDrawer = false,
                    adId = state.source.sourceId,
                    authorId = state.extraModel.authorUid,
                    requestId = state.extraModel.requestId,
                    authorAvatar = state.extraModel.authorAvatar,
                    isPreloaded = false,
                    extras = null,
                    intelligentPlan = state.extraModel.aiAgentConfig,
                    from = state.clickPayload.clickFrom,
                ),
                state.eventSink,
                null,
            )
            else -> null
        }
    }

    override fun getUrl(): String = state.url

    companion object {
        /**
         * LynxLandingHandler also returns this value when it has no fragment activity.
         */
        @JvmField
        val DEPENDENCY_FAILED = HandleResult(-1, "fragment_activity_dependency_failed")

        /**
         * Passed as the first argument of the scene 3 transition config.
         */
        private const val GROUPON_COVER_EXPANDED_HEIGHT_RATIO = 0.0001f
    }
}
