/*
 * Opens an ad's landing page for a feed item in one of two ways: bindItem builds a Lynx or web
 * fragment and shows it in an ad web activity, while autoOpen hands the ad to the landing page
 * pop-up service as a sheet. It also turns touch sequences into click reports.
 * checkIfOnlyScrolling records the down point, then on up or cancel decides whether the finger
 * moved and marks the gesture as checked, which reportRealtimeClick needs before it reports. The
 * mutable fields are the state these calls share: bindItem stores the fragment that getFragment
 * and onClose use and sets the flag that lets onDestroyView reset web state. autoOpen reads and
 * writes the browser and sheet-state fields.
 */
package app.ui

import android.view.MotionEvent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ss.android.ugc.aweme.commercialize.hybrid.api.web.model.AdlpExtraModel
import com.ss.android.ugc.aweme.commercialize.model.NativeSiteConfig
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.landpage.IAdLynxLandPageUtils
import com.ss.android.ugc.aweme.landpage.popup.IAdLandingPagePopUpService
import com.ss.android.ugc.aweme.web.service.IAdWebUtils

internal class DirectOpenLandingController : RewardFragmentHost {
    /**
     * Starts as CLOSE; autoOpen does nothing while this is SHOWN.
     */
    var landingState: AdSheetState = AdSheetState.CLOSE
    var landingPageFragment: Fragment? = null
    /**
     * Copied from the ad model on each autoOpen, before the model's own flag is cleared.
     */
    var openSystemBrowser: Boolean = false
    /**
     * onClose acts only while this is true.
     */
    var pageLoaded: Boolean = false
    /**
     * Set after reportRealtimeClick has run past its scroll-check guard, even when nothing was
     * passed to the listener.
     */
    var reported: Boolean = false
    /**
     * False from a down event until the matching up or cancel has been measured, so
     * reportRealtimeClick ignores calls in between.
     */
    var scrollChecked: Boolean = false
    var landingPageOpened: Boolean = false
    var sheetOpened: Boolean = false
    /**
     * Down position kept so the up or cancel event can be measured against it.
     */
    var startX: Float = 0.0f
    var startY: Float = 0.0f
    /**
     * Closes the landing page only after it has loaded, and only when the stored fragment is an
     * AdHostFragment; otherwise nothing happens.
     */
    override fun onClose() {
        if (!pageLoaded) {
            return
        }
        StringBuilderUtils.log(StringBuilderUtils.newBuilder()
                .append("directOpenLandingPage onClose, landingPageFragment: ")
                .append(landingPageFragment))
        val fragment = landingPageFragment
        if (fragment is AdHostFragment) {
            fragment.closeLandingPage(null)
        }
    }

    /**
     * Resets web state once per opened page; clearing the flag makes later calls no-ops until
     * bindItem opens another page.
     */
    override fun onDestroyView() {
        if (landingPageOpened) {
            pluggableSpi(IAdWebUtils::class.java)?.resetAdWebState()
            landingPageOpened = false
        }
    }

    override fun getFragment(): Fragment? {
        return this.landingPageFragment
    }

    /**
     * With the switch on, a scroll reports nothing and a tap reports onRewardClick(false); with it
     * off, the scroll flag is passed through, so a scroll reports onRewardClick(true).
     */
    fun reportRealtimeClick(
        isScrolling: Boolean,
        listener: RewardAdListener?,
    ) {
        if (!scrollChecked) {
            return
        }
        // Example with the switch on and isScrolling true: no listener call, yet reported still
        // becomes true.
        if (RewardAdSwitch.enabled) {
            if (!isScrolling) {
                listener?.onRewardClick(false)
            }
        } else {
            listener?.onRewardClick(isScrolling)
        }
        reported = true
        StringBuilderUtils.log(StringBuilderUtils.newBuilder()
                .append("reportRealtimeClick, isScrolling: ")
                .append(isScrolling))
    }

    /**
     * Returns true only on an up or cancel event whose move from the last down exceeds 5 on either
     * axis; down, move and null events return false.
     */
    fun checkIfOnlyScrolling(event: MotionEvent?): Boolean {
        if (event == null) {
            return false
        }
        // MotionEvent actions 0, 1 and 3 are ACTION_DOWN, ACTION_UP and ACTION_CANCEL.
        if (event.action == 0) {
            startX = event.x
            startY = event.y
            scrollChecked = false
        } else if (event.action == 1 || event.action == 3) {
            val abs: Float = Math.abs(event.x - startX)
            val abs2: Float = Math.abs(event.y - startY)
            // Example: down at (100, 200) and up at (103, 210) gives deltas 3 and 10; 10 > 5, so
            // this counts as scrolling.
            val isScrolling: Boolean = abs > 5.0f || abs2 > 5.0f
            scrollChecked = true
            StringBuilderUtils.log(StringBuilderUtils.newBuilder()
                    .append("checkIfOnlyScrolling, deltaX: ")
                    .append(abs)
                    .append(", deltaY: ")
                    .append(abs2))
            return isScrolling
        }
        return false
    }

    /**
     * Needs a host activity and an Aweme carrying a raw ad; without either, nothing is opened and
     * the fields stay unchanged.
     */
    override fun bindItem(
        bindingItem: Any?,
        mConfig: ItemData?,
        context: HostActivity?,
        listener: GmtRewardAdListener?,
    ) {
        if (context == null) {
            return
        }
        (bindingItem as? Aweme)?.awemeRawAd?.let { model: AwemeRawAd ->
            var isLynx: Boolean = false
            // The Lynx check prefers the native site config's lynxScheme and falls back to webUrl;
            // if the Lynx utility service is missing, isLynx stays false and the web path is used.
            pluggableSpi(IAdLynxLandPageUtils::class.java)?.let { utils: IAdLynxLandPageUtils ->
                val nsc: NativeSiteConfig? = model.nativeSiteConfig
                val lynxScheme: String? = if (null != nsc) nsc.lynxScheme else null
                val webUrl: String? = if (null != lynxScheme) lynxScheme else model.webUrl
                isLynx = utils.isLynxUrl(webUrl)
            }
            // Positional arguments; their order must match the PopUpConfig constructor exactly.
            val pcc: PopUpConfig = PopUpConfig(
                false,
                null,
                false,
                false,
                false,
                false,
                true,
                null,
                null,
                null,
                false,
                true,
                false,
                false,
                null,
                false
            )
            // The "direct_openpage_ad_page" label also goes to setEnterFrom below, so both places
            // name this entry point the same way.
            val ws: AdlpExtraModel = AdlpExtraModel(
                null,
                null,
                null,
                null,
                null,
                "direct_openpage_ad_page",
                0,
                0,
                0,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null
            )
            val sc: TuxSheetConfig = TuxSheetConfig(
                -1.0f,
                null,
                null,
                -1,
                false,
                -1,
                -1,
                false
            )
            val adLandingModel: AdLandingModel = AdLandingModel(
                null,
                model,
                ws,
                false,
                sc,
                pcc
            )
            // If the web utility service is missing or yields no log-extra JSON, the whole opening
            // is skipped and landingPageOpened stays false.
            pluggableSpi(IAdWebUtils::class.java)?.let { utils: IAdWebUtils ->
                val logExtraJsonData: String? = utils.getLogExtraJson(adLandingModel)
                if (logExtraJsonData == null) {
                    return@let
                }
                // The intercept hook is installed only for Lynx pages that have a container
                // config, and it forwards the custom container view to the listener.
                if (isLynx && mConfig != null) {
                    mConfig.setInterceptListener { customContainerView ->
                        listener?.onLynxPageInterceptTrigger(customContainerView)
                    }
                }
                // The sheet listener gets this controller so page callbacks can reach its state.
                val proxyWebViewListener: LandingPageSheetListener2 = LandingPageSheetListener2(
                                    this,
                                    listener
                                )
                // Picks the fragment by page type; it is null when the needed service is missing,
                // and that null is still stored and passed on below.
                landingPageFragment = if (isLynx) {
                    pluggableSpi(IAdLynxLandPageUtils::class.java)?.let { lutils: IAdLynxLandPageUtils ->
                        val lynxUrl = lutils.resolveLynxUrl(adLandingModel, context, logExtraJsonData)
                        lutils.createLynxFragment(
                            context,
                            lynxUrl,
                            adLandingModel,
                            true,
                            AdSceneEnum.DEFAULT,
                            -1,
                            null,
                            false,
                            proxyWebViewListener
                        )
                    }
                } else {
                    pluggableSpi(IAdWebUtils::class.java)?.createDetailWebFragment(
                        context,
                        adLandingModel,
                        true,
                        AdSceneEnum.DEFAULT,
                        -1,
                        proxyWebViewListener,
                        false,
                    )
                }
                    // The first argument is true for web pages and false for Lynx pages.
                    pluggableSpi(IAdWebUtils::class.java)?.openAdWebActivity(
                        !isLynx,
                        context,
                        landingPageFragment,
                        true,
                        mConfig,
                        0,
                        true,
                        true,
                        true
                    ) {
                        it.setEnterFrom("direct_openpage_ad_page")
                    }
                // Lets onDestroyView know it must reset web state.
                landingPageOpened = true
                // The value labelled url is the log-extra JSON string.
                StringBuilderUtils.log(StringBuilderUtils.newBuilder()
                        .append("directOpenLandingPage, isLynx: ")
                        .append(isLynx)
                        .append(", customContainer: ")
                        .append(mConfig)
                        .append(", landingPageFragment: ")
                        .append(landingPageFragment)
                        .append(", url: ")
                        .append(logExtraJsonData))
            }
        }
    }

    /**
     * Shows the landing page as a pop-up sheet, unless the sheet is already SHOWN or the activity
     * or ad is missing.
     */
    override fun autoOpen(
        context: Any?,
        view: AdContainerDelegate?,
        activity: HostActivity?,
        listener: GmtAutoOpenClickListener?,
    ) {
        if (activity == null) {
            return
        }
        (context as? Aweme)?.awemeRawAd?.let { model: AwemeRawAd ->
            val nsc: NativeSiteConfig? = model.nativeSiteConfig
            // Falls back to webUrl when there is no lynxScheme, as bindItem does.
            val lynxScheme: String? = nsc?.lynxScheme ?: model.webUrl
            val isLynx: Boolean = lynxScheme?.startsWith("aweme://lynxview", false) ?: false
            // Stored before the SHOWN check, so it is refreshed even when no sheet is opened.
            this.openSystemBrowser = model.isOpenSystemBrowser
            if (landingState == AdSheetState.SHOWN) {
                return@let
            }
            StringBuilderUtils.log(StringBuilderUtils.newBuilder()
                    .append("autoOpenLandingPage, openSystemBrowser: ")
                    .append(openSystemBrowser)
                    .append(", isLynx: ")
                    .append(isLynx))
            val pcc: PopUpConfig = PopUpConfig(
                false,
                null,
                false,
                false,
                false,
                false,
                true,
                null,
                null,
                null,
                false,
                false,
                true,
                false,
                null,
                false
            )
            val ws: AdlpExtraModel = AdlpExtraModel(
                null,
                null,
                null,
                null,
                null,
                "auto_openpage_ad_page",
                0,
                0,
                0,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null
            )
            // Sheet settings differ from bindItem's; the values are positional and must match the
            // TuxSheetConfig constructor order.
            val sc: TuxSheetConfig = TuxSheetConfig(
                0.6f,
                false,
                true,
                3,
                false,
                -1,
                -1,
                false
            )
            val adLandingModel: AdLandingModel = AdLandingModel(
                null,
                model,
                ws,
                false,
                sc,
                pcc
            )
            // Once the flag is kept in openSystemBrowser, it is cleared on the model, so the
            // pop-up service receives the model with the flag off.
            if (openSystemBrowser) {
                model.isOpenSystemBrowser = false
            }
            // The sheet listener gets this controller, the caller's listener, the container view
            // and the raw ad.
            pluggableSpi(IAdLandingPagePopUpService::class.java)?.handlePopUpAction(
                -1,
                activity,
                AutoOpenAdSheetListener(this@DirectOpenLandingController, listener, view, model),
                adLandingModel,
                null
            )
        }
    }

    /**
     * Delegates to AdClickContextProvider.
     */
    override fun onClickAt(position: Int) {
        AdClickContextProvider.select(position)
    }

    /**
     * Delegates to AdClickContextProvider.
     */
    override fun updateItem(
        index: Int,
        item: Any?,
    ) {
        AdClickContextProvider.attach(index, item)
    }

    override fun attachFragmentManager(fm: FragmentManager) {
        // Dismiss the first landing page fragment that is currently visible.
        val fragment = fm.fragments.firstOrNull { it is AdHostFragment && it.isVisible }
        (fragment as? AdHostFragment)?.dismissLandingPage()
    }
}
