package app.ui

import androidx.fragment.app.Fragment
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.landpage.IAdLynxLandPageUtils
import com.ss.android.ugc.aweme.landpage.popup.IAdLandingPagePopUpService
import com.ss.android.ugc.aweme.web.service.IAdWebUtils

class LynxLandingHandler(
    private val state: SheetAdPayloadLite,
) : LandingHandlerBase() {

    override val pageType: String = "lynx"

    /**
     * Evaluated once at construction. It is false when gmtModel() is null or its native type is
     * anything other than 1.
     */
    val isNativeType: Boolean = gmtModel()?.landingPageNativeType == 1

    /**
     * Read from state on first access and then cached, so getUrl and both fragment builders keep
     * that first value.
     */
    private val url: String by lazy { state.url }

    override fun handle(context: HandlerContext): HandleResult {
        return when (val sheetType = state.sheetState) {
            is SplitScreenSheetState -> handleSplitScreen(sheetType)
            is ActiveSheetState -> handleActiveSheet(sheetType)
        }
    }

    /**
     * A case-sensitive prefix check, so an empty URL gives false.
     */
    override fun canHandle(): Boolean = state.url.startsWith("aweme://lynxview")

    override fun getState(): SheetAdPayloadLite = state

    override fun isFullscreen(): Boolean = state.sheetState is HiddenSheetState

    private fun handleSplitScreen(sheetType: SplitScreenSheetState): HandleResult {
        // Uses the shared DEPENDENCY_FAILED result when the host context gives no fragment
        // activity.
        val activity = hostContext().asFragmentActivity()
            ?: return IabLandingHandler.DEPENDENCY_FAILED
        with(ServiceManager.get()) {
            val service = getService(IAdLandingPagePopUpService::class.java)
            val config = sheetType.toSheetConfig(activity)
            val webModel = createLynxWebModel(config)
            service.handlePopUpAction(sceneType(), activity, sheetType.popUpAction, webModel, null)
        }
        return HandleResult.HANDLED
    }

    private fun handleActiveSheet(sheetType: ActiveSheetState): HandleResult {
        return when (sheetType) {
            is FullSheetState -> handleFull(sheetType)
            is HiddenSheetState -> {
                // Unlike the IAB handler, listeners receive null instead of the payload.
                listeners?.forEach { it.onHandled(this, null) }
                HandleResult.HANDLED
            }
            else -> launchFullscreen()
        }
    }


    /**
     * The fragment is built before the SPI lookup, so when IAdWebUtils is absent it is created but
     * never opened, and HANDLED is still returned. Its config comes from state.sheetState, which
     * is the same object as sheetType when reached through handle.
     */
    private fun handleFull(sheetType: FullSheetState): HandleResult {
        val activity = hostContext().asFragmentActivity()
            ?: return IabLandingHandler.DEPENDENCY_FAILED

        val lynxService = ServiceManager.get().getService(IAdLynxLandPageUtils::class.java)
        val fragment = lynxService.createLandingFragment(
            context = hostContext(),
            url = url,
            adWebDatum = createLynxWebModel(state.sheetState.toSheetConfig(activity)),
            removeHalfScreenLogic = true,
            eventType = state.loader,
            sceneType = sceneType(),
            forceOpenByLynxSchema = null,
            disableWebRemove = false,
            options = null,
        )
        val awemeWebService = pluggableSpi(IAdWebUtils::class.java)
        awemeWebService?.openAdWebActivity(
            true,
            activity,
            fragment,
            true,
            null,
            sheetType.displayMode,
            true,
            true,
            true
        ) { sheetType.toLynxSheet(it) }
        return HandleResult.HANDLED
    }

    /**
     * Any active sheet state other than full or hidden lands here, with the lynx web model and
     * loader passed as route params.
     */
    private fun launchFullscreen(): HandleResult {
        val launcher = SmartRouter.buildRoute(hostContext(), "//commercialize/ad_landing_page/fullscreen").apply {
            val transitionConfig = state.sheetState.toSheetConfig(hostContext())
            val webModel = createLynxWebModel(transitionConfig)
            withParam("keyAdWebModel", webModel)
            withParam("keyFromScene", state.loader)
        }
        launcher.open()
        return HandleResult.HANDLED
    }

    /**
     * This makes the same call as handleFull, but uses the host context for the config and sets
     * disableWebRemove to true.
     */
    override fun getFragment(): Fragment? {
        super.getFragment()
        return ServiceManager.get().getService(IAdLynxLandPageUtils::class.java).createLandingFragment(
            context = hostContext(),
            url = url,
            adWebDatum = createLynxWebModel(state.sheetState.toSheetConfig(hostContext())),
            removeHalfScreenLogic = true,
            eventType = state.loader,
            sceneType = sceneType(),
            forceOpenByLynxSchema = null,
            disableWebRemove = true,
            options = null,
        )
    }

    override fun getUrl(): String = this.url
}
