/*
 * Drives back and forward navigation, tab state and the user agent for an ad web page hosted in a
 * SparkContext. The constructor resolves the SparkView from the page host, plus the AdWebModel and
 * AdListController services, once; the methods then read those fields. Each navigation or sync
 * method ends in updateNavigationState, which pushes canGoBack and canGoForward to the list
 * controller and to any AdSparkPageCallback. goBack and goForward notify the AdWebListener before
 * navigating, so the listener sees the history as it was before the move.
 */
package app.ui

import android.webkit.WebView
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.hybrid.spark.page.SparkFragment
import com.bytedance.lynx.hybrid.webkit.WebKitView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.log.AdWebEventLogger
import com.ss.android.ugc.aweme.spark.IThirdPartyUtilService
import com.ss.android.ugc.aweme.web.service.IAdUserAgent
import com.ss.android.ugc.tiktok.security.OptIABUAExp

class AdWebNavigator(@JvmField val sparkContext: SparkContext) : AdWebNavigation {

    /**
     * Resolved once at construction: a SparkFragment host yields its view host's view, a
     * SparkViewHost yields its own view, and any other host leaves this null, so the navigation
     * calls do nothing and both can-go checks return false.
     */
    @JvmField
    val sparkView: SparkView? = when (val host = sparkContext.getPageHost()) {
        is SparkFragment -> {
            host.sparkViewHost?.sparkView
        }
        is SparkViewHost ->host.sparkView
        else -> null
    }
    @JvmField
    val adWebModel: AdWebModel? = sparkContext.getService(AdWebModel::class.java)
    @JvmField
    val adWebLifecycle: AdListController? = sparkContext.getService(AdListController::class.java)
    override fun getWebHistorySize(): Int {
        // With no view the history size falls back to 1, so the tab counts written from it in
        // syncTabState and setupUserAgent read 1 in that case.
        return sparkView?.webHistorySize ?: 1
    }

    override fun goBack(clickFrom: Int) {
        sparkContext.getService(AdWebListener::class.java)?.let {
            it.onGoBack(
                clickFrom,
                sparkView?.getBackUrl()?.second,
                sparkView?.canGoBack() == true,
                sparkView?.backUrl?.first == true
            )
        }

        // The check runs before goBack so the direction flags describe the move about to happen,
        // not the history left after it.
        if (sparkView?.canGoBack() == true) {
            adWebModel?.isBack = 1
            adWebModel?.goForward = 0
        }
        sparkView?.goBack()
        updateNavigationState()
    }

    override fun goForward(clickFrom: Int) {
        sparkContext.getService(AdWebListener::class.java)?.let {
            it.onGoForward(
                clickFrom,
                sparkView?.getForwardUrl()?.second,
                sparkView?.canGoForward() == true,
                sparkView?.forwardUrl?.first == true
            )
        }

        if (sparkView?.canGoForward() == true) {
            adWebModel?.goForward = 1
            adWebModel?.isBack = 0
        }
        // Forward navigation first tries the current WebKitView's own history and, when that is
        // used up, moves to the next web view tab. When the current kit view is not a WebKitView,
        // nothing is navigated here.
        sparkView?.let { view ->
            SparkLog.info("SparkView", "============goForward============", view.hybridContext)
            val kitView = view.currentKitView
            if (kitView is WebKitView) {
                if (kitView.canGoForward()) {
                    kitView.goForward()
                    SparkLog.info("SparkView", "current view goForward", kitView.hybridContext)
                } else if (view.webIndex < view.webViews.size - 1) {
                    // No history left in the current web view: move on to the next tab
                    val fromView = ListProtector.get(view.webViews, view.webIndex)
                    // The prefix increment advances the view's own webIndex before the lookup, so
                    // switchWebView gets the new index. Example: webIndex 0 with three webViews
                    // passes 0 < 2, reads fromView at 0, sets webIndex to 1 and switches to it; at
                    // webIndex 2 the check 2 < 2 fails.
                    val toView = ListProtector.get(view.webViews, ++view.webIndex)
                    SparkLog.info(
                        "SparkView",
                        "try change tab from ${fromView.hybridContext.containerId} to ${toView.hybridContext.containerId}",
                        view.hybridContext
                    )
                    view.switchWebView(view.webIndex)
                    view.onWebViewSwitched()
                }
            }
        }
        updateNavigationState()
    }

    override fun canGoBack(): Boolean {
        return sparkView?.canGoBack() == true
    }

    override fun canGoForward(): Boolean {
        return sparkView?.canGoForward() == true
    }

    /**
     * canGoBack and canGoForward are read again from the view on each call, so the enabled states
     * match the history after the move.
     */
    override fun updateNavigationState() {
        adWebLifecycle?.setBackEnabled(canGoBack())
        adWebLifecycle?.setForwardEnabled(canGoForward())
        sparkContext.getService(AdSparkPageCallback::class.java)?.onNavigationStateChanged(canGoBack(), canGoForward())
    }

    override fun getSparkView(): SparkView? = sparkView

    /**
     * Falls back to 0 with no view, as page order and page count below also do.
     */
    override fun getCurrentTabIndex(): Int = sparkView?.currentWebIndex ?: 0


    override fun getPageOrder(): Int {
        return sparkView?.currentPageOrder ?:0
    }

    override fun getPageCount(): Int {
        return sparkView?.currentPageCount ?: 0

    }

    /**
     * Copies the tab index and history size into the multi-tab model, logs a webview_sync ad event
     * and refreshes button state; setupUserAgent ends with the same steps.
     */
    override fun syncTabState() {
        adWebModel?.multiTapModel?.currentTabIndex = getCurrentTabIndex()
        adWebModel?.multiTapModel?.totalTabCount = getWebHistorySize()
        AdWebEventLogger(adWebModel).logAd(AdLogEventTypeHolder, adWebModel?.awemeRawAd) {
            role = "webview_sync"
            setupCommonParams(this)
        }
        updateNavigationState()
    }

    /**
     * 为当前网页设置userAgent
     */
    override fun setupUserAgent(sparkContext: SparkContext?) {
        // The base agent starts empty and stays empty when the kit view is not a WebView; webView
        // then stays null, so setUserAgentCompat is skipped while logging and the state update
        // still run. The view comes from the sparkContext parameter, which shadows the property.
        var webView: WebView? = null
        var currentUa = ""
        var sparkView = sparkContext?.getKitView()?.getRealView()

        if (sparkView is WebView) {
            webView = sparkView
            currentUa = webView.settings?.userAgentString ?: ""
        }

        // 追加开关开
        if (ConstantHolderJuniperThree.value.value) {
            val optIABUAConfig = OptIABUAExp.getModel()
            // A missing experiment model counts as type 0, which turns the replacement off.
            val optIABUA = optIABUAConfig?.type ?: 0
            val currentUrl = adWebModel?.currentUrl ?: ""
            if (optIABUA != 0 && (currentUrl.startsWith("http://") || currentUrl.startsWith("https://"))) {
                val iThirdPartyUtilService = pluggableSpi(IThirdPartyUtilService::class.java)
                // 第三方吧是需要的
                if (iThirdPartyUtilService?.isThirdPartyUrl(currentUrl) == true) {
                    if (null != webView) {
                        optIABUAConfig?.let {
                            webView.context?.let { context ->
                                currentUa = pluggableSpi(IAdUserAgent::class.java)?.getUserAgent(
                                    context,
                                    webView,
                                    it.type
                                ) ?: ""
                            }
                        }
                    }

                }
            }
        }

        // 为webview添加googleIAP的登录信息
        val userAgentWithGoogleLogin = if (adWebModel?.awemeRawAd?.isEnableWebGoogleLogin() == true) {
            // The flag is true only when the raw ad exists and isEnableWebGoogleLogin returns
            // true; a missing model or ad takes the false branch.
            AdWebViewHelper.buildUserAgent(currentUa, true)
        } else {
            AdWebViewHelper.buildUserAgent(currentUa, false)
        }
        webView?.settings?.setUserAgentCompat(userAgentWithGoogleLogin)

        adWebModel?.multiTapModel?.currentTabIndex = getCurrentTabIndex()
        adWebModel?.multiTapModel?.totalTabCount = getWebHistorySize()
        AdWebEventLogger(adWebModel).logAd(
            AdLogEventTypeHolderB,
            adWebModel?.awemeRawAd
        ) {
            role = "webview_sync"
            setupCommonParams(this)
        }
        updateNavigationState()
    }


    /**
     * True only when ConstantHolderIrisThree holds 1 and the tab index is above 0; index 2 with
     * value 1 gives true, while index 0 or any other value gives false.
     */
    fun hasPreviousWebPage(): Boolean {
        val currentPageIndex = getCurrentTabIndex()
        return ConstantHolderIrisThree.value.value == 1 && currentPageIndex > 0
    }

}
