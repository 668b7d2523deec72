/*
 * Drives an ad banner or sheet panel for one Aweme by implementing AnoleCardComponent, with most
 * interface members returning fixed defaults or doing nothing. preload uses the AdWebModel's sheet
 * state and component type to decide whether to schedule the AI banner or mount the anole
 * component onto bannerView. It then asks the IAnoleService to preload anoleView. showBanner opens
 * either bannerPanel or sheetPanel, chosen by the animation flag, and handleEvent closes the panel
 * chosen by that same flag. Callers must set context, anoleManager, bannerView, sparkContext and
 * anoleView, or these paths do nothing.
 */
package app.ui

import android.content.Context
import android.graphics.PointF
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.IAnoleManager
import com.ss.android.ugc.aweme.IAnoleService
import com.ss.android.ugc.aweme.ad.feed.IFeedAdService
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentAppearModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import org.json.JSONException
import org.json.JSONObject

class AnoleBannerController @JvmOverloads constructor(
    val aweme: Aweme? = null
) : AnoleCardComponent {

    var context: Context? = null
    var anoleManager: IAnoleManager? = null
    var bannerPanel: AnoleBannerPanel? = null
    var sheetPanel: AnoleSheetPanel? = null
    var anoleView: AnoleAdModel? = null
    var sparkContext: SparkContext? = null
    /**
     * Resolved on first use, so the service lookup happens only when preload reaches the service
     * call.
     */
    val aiService: IAnoleService by lazy { ServiceManager.get().getService(IAnoleService::class.java) }

    var bannerView: ViewGroup? = null
    /**
     * Set once by mountAnole and never cleared in this class. It both prevents a second mount and
     * stops showBanner from opening a panel.
     */
    var mounted = false

    /**
     * Reports bannerView's current pixel size with the touch point at its center. For example,
     * 1080x200 gives (540, 100), and integer division truncates odd sizes, so a width of 101 gives
     * 50. Returns null until bannerView is set.
     */
    override fun getDisplayInfo(): AnoleDisplayInfo? {
        val view = bannerView ?: return null
        return AnoleDisplayInfo(
            size = AnoleCardSize(view.width, view.height),
            touchPoint = PointF(
                (view.width / 2).toFloat(),
                (view.height / 2).toFloat()
            )
        )
    }

    override fun getVideoDisplayInfo(): AnoleDisplayInfo? {
        return null
    }

    override fun getComponentSize(tag: String): AnoleCardSize? {
        return AnoleSizeUtils.defaultSize()
    }

    override fun registerCardListener(tag: String, listener: AnoleCardListener?) {
    }

    override fun getExtraParams(): HashMap<String, Any>? = null

    override fun onPause() {

    }

    /**
     * Reports every task as accepted without running the Runnable.
     */
    override fun postTask(tag: String, onFose: Runnable?, poolId: Int): Boolean {
        return true
    }

    override fun getRootContainer(): ViewGroup? {
        return null
    }


    /**
     * Needs both context and aweme, and returns null if either is missing.
     */
    override fun getAdComponentConfig(): AdComponentConfig? {
        val context = context ?: return null
        val aweme = aweme ?: return null
        return ServiceManager.get()
            .getService(IFeedAdService::class.java)
            .createAdComponentConfig(
                context,
                aweme,
                AdTypeUtils.createSceneConfig("iab_efficiency")
            )
    }

    override fun canShow(): Boolean {
        return true
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun onStateChanged(override: Int) {
    }

    override fun onComponentAppear(
        content: String,
        adPayload: AdPayload,
        model: AnoleComponentAppearModel?
    ): Boolean {
        return true
    }

    override fun getThemeColor(): Int? {
        return null
    }

    override fun sendEvent(
        component: Long,
        tag: String,
        eventName: String,
        callback: AnoleEventCallback?
    ) {
    }

    override fun getBottomOffset(): Int {
        return 0
    }

    override fun addLayoutChangeListener(tag: String, listener: View.OnLayoutChangeListener) {
    }

    override fun findChildView(tag: String): AnoleChildView? {
        return null
    }

    override fun getVideoDuration(): Long {
        return 0
    }

    override fun onResume() {

    }

    override fun getCurrentPosition(): Long {
        return 0
    }

    override fun onCreate() {

    }

    override fun onDestroy() {

    }

    override fun getExtraLogParams(): JSONObject? {
        return null
    }

    override fun pauseVideo() {

    }

    /**
     * Runs the banner-or-mount step only when shouldPreload holds. If componentType is 1 and
     * aiComponents is non-empty, the banner is scheduled, and a false
     * ai_banner_preload_enable_setting returns before the service preload. If componentType is 1
     * with no AI components, neither the banner nor the mount runs. Any other type, or a null
     * landing page config, mounts the anole component. After that the aweme is logged and the
     * service preload may run.
     */
    fun preload(data: AdWebModel?) {
        if (shouldPreload(data)) {
            val landingPageConfig = data?.rawAd?.landingPageConfig
            if (landingPageConfig != null && landingPageConfig.efficiencyComponents?.componentType == 1) {
                if (landingPageConfig.efficiencyComponents?.componentType == 1) {
                    val aiComponents = landingPageConfig.aiComponents
                    if (aiComponents != null && aiComponents.isNotEmpty()) {
                        preloadAiBanner()
                        // In this class, every SettingsManager.LIZ or LJFF read comes right after
                        // a call to SettingsManager.LIZLLL.
                        SettingsManager.LIZLLL()
                        if (!SettingsManager.LIZ("ai_banner_preload_enable_setting", true)) {
                            return
                        }
                    }
                }
            } else {
                mountAnole(this)
            }
        }
        StringBuilderUtils.logInfo(StringBuilderUtils.newBuilder()
            .append("preload aweme = ")
            .append(aweme?.aid)
        )
        val rawAd = aweme?.awemeRawAd
        val rawAndId = aweme?.aid
        // The service preload needs an aweme with both a raw ad and an aid, plus a non-null
        // anoleView.
        if (rawAd != null && rawAndId != null) {
            anoleView?.let { view ->
                aiService.preload(
                    view,
                    AnolePreloadConfig(
                        "now_load",
                        AdTypeUtils.createSceneConfig("iab_efficiency"),
                        true,
                        false,
                        null
                    )
                )
            }
        }
    }

    /**
     * When ai_banner_post_show_enable_setting is on (the default), showBanner is posted to the
     * main looper after the ai_banner_post_show_time_setting delay, which defaults to 500.
     * Otherwise it runs at once on the caller's thread.
     */
    fun preloadAiBanner() {
        SettingsManager.LIZLLL()
        val delayEnabled = SettingsManager.LIZ("ai_banner_post_show_enable_setting", true)
        if (delayEnabled) {
            SettingsManager.LIZLLL()
            val delay = SettingsManager.LJFF("ai_banner_post_show_time_setting", 500L)
            val handler = BPEAHandler(Looper.getMainLooper())
            ViewUtils.postDelayed(delay, handler, Runnable { showBanner() })
        } else {
            showBanner()
        }
    }

    fun showBanner() {
        SettingsManager.LIZLLL()
        val showEnabled = SettingsManager.LIZ("ai_banner_show_enable_setting", true)
        // The check runs at show time, not when the show was scheduled, so a mount during the
        // delay cancels the show.
        if (showEnabled && !mounted) {
            val view = bannerView
            // A bannerView that is null or not attached to a window means no panel is opened and
            // nothing else happens.
            if (view != null && view.isAttachedToWindow) {
                // handleEvent reads the same flag when closing, so the close reaches the panel
                // that was shown as long as the flag has not changed in between.
                if (AiBannerAnimationFlag.isAiBannerAnimationEnabled()) {
                    bannerPanel = sparkContext?.getComponent(AnoleBannerPanel::class.java)
                    bannerPanel?.show()
                } else {
                    sheetPanel = sparkContext?.getComponent(AnoleSheetPanel::class.java)
                    sheetPanel?.show()
                }
            }
        }
    }

    /**
     * Acts on only two cases: a CommonJsbEvent whose payload is an AnoleJsbEvent with action
     * close, and an AdShowEvent. Every event is logged first.
     */
    override fun handleEvent(event: JsbEvent, sb: AdPayload) {
        StringBuilderUtils.logInfo(StringBuilderUtils.newBuilder()
            .append("handleEvent ")
            .append(event)
        )
        when (event) {
            is CommonJsbEvent -> {
                val payload = event.payload
                if (payload is AnoleJsbEvent) {
                    // Any anole action other than close is logged and dropped.
                    if (payload.action != "close") {
                        StringBuilderUtils.logInfo(StringBuilderUtils.newBuilder()
                            .append("unHandle Anole common JSB payload=")
                            .append(payload)
                        )
                        return
                    }
                    if (AiBannerAnimationFlag.isAiBannerAnimationEnabled()) {
                        bannerPanel?.close()
                    } else {
                        sheetPanel?.close()
                    }
                }
            }
            is AdShowEvent -> {
                // Exceptions from the component lookup or the zero-height check, including its
                // JSONException, are reported instead of being thrown to the caller.
                try {
                    val adFullWebModel = sparkContext?.getComponent(AdWebModel::class.java)
                    val efficiencyComponents = adFullWebModel?.efficiencyComponents
                    // The zero-height check runs only for componentType 1 with the animated
                    // banner, and ai_banner_show_check_setting can turn it off.
                    if (efficiencyComponents?.componentType == 1 &&
                        AiBannerAnimationFlag.isAiBannerAnimationEnabled()
                    ) {
                        SettingsManager.LIZLLL()
                        if (SettingsManager.LIZ("ai_banner_show_check_setting", true)) {
                            handleZeroHeightView(bannerView)
                        }
                    }
                } catch (e: Exception) {
                    ErrorReporter.report(e)
                }
            }
        }
    }

    @Throws(JSONException::class)
    fun handleZeroHeightView(view: View?): Boolean {
        if (view == null) return false
        if (view is HybridPageView) {
            if (view.layoutParams.height == 0) {
                bannerPanel?.onEmptyLayout()
                val extra = JSONObject().apply {
                    // A null creative id leaves cid out of the JSON, because JSONObject.put with a
                    // null value removes the key.
                    put("cid", aweme?.awemeRawAd?.creativeIdStr)
                }
                // the trailing 2 marks the start argument as defaulted
                CoroutineLauncher.launch(
                    AppCoroutineScope.instance,
                    CoroutineDispatchers.main,
                    null,
                    IabLaunchLoggingTask(extra, null),
                    2
                )
            }
            return true
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                // Stops at the first child subtree that holds a HybridPageView, so later siblings
                // are never visited.
                if (handleZeroHeightView(view.getChildAt(i))) return true
            }
        }
        return false
    }

    /**
     * True for any sheet that is not in full-screen mode, and for a full-screen sheet only once it
     * is expanded. Null data is never preloaded.
     */
    private fun shouldPreload(data: AdWebModel?): Boolean {
        return (data != null && !data.sheetVariantFullScreenMode()) ||
                (data != null && data.sheetVariantFullScreenMode() && data.sheetExpanded())
    }

    companion object {
        @JvmStatic
        fun mountAnole(component: AnoleBannerController) {
            // Mounts at most once per controller. If anoleManager is null, its calls are skipped
            // but mounted still becomes true.
            if (!component.mounted) {
                component.anoleManager?.mount(component.bannerView, "tt_iab_bottom_navigation_bar", null)
                component.anoleManager?.load()
                // mount, load and showComponent use the same component tag, and showComponent is
                // called only after load.
                component.anoleManager?.showComponent("tt_iab_bottom_navigation_bar")
                component.mounted = true
            }
        }
    }
}
