/*
 * Applies page styling from a bridge call. It reads status bar, navigation bar, popup and
 * back-press settings from PageStyleParams, sets the status bar directly through StatusBarUtils3,
 * and passes the rest to the host's style and popup dependencies. Each dependency comes from
 * IBridgeSdkContext first and falls back to HostDependencies.instance. A missing context fails the
 * call before anything is applied; otherwise the callback receives an empty PageStyleResult.
 */
package app.ui

import android.view.Window
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel
import com.bytedance.sdk.xbridge.runtime.depend.BackPressConfig
import com.bytedance.sdk.xbridge.runtime.depend.PageTitleBar
import com.bytedance.sdk.xbridge.runtime.depend.PopupConfig

class PageStyleMethod : XBaseMethod() {

    override fun handle(
        xBaseParamModel: XBaseParamModel,
        callback: CompletionBlock<XBaseResultModel>, xBridgeContext: BridgeContext2
    ) {
        // The cast throws if a different param model arrives; absent sections simply produce null
        // fields below.
        val params = xBaseParamModel as PageStyleParams
        val bridgeSdkContext = IBridgeSdkContext
        var window : Window? = null
        val ctx = bridgeSdkContext?.context
        // HostDependencies.instance is consulted only when the context yields no styleDepend.
        val styleDepend = bridgeSdkContext?.getDependency(HostDependencies::class.java)?.styleDepend
            ?: HostDependencies.instance?.styleDepend
        val popupDepend = bridgeSdkContext?.getDependency(HostDependencies::class.java)?.popupDepend
            ?: HostDependencies.instance?.popupDepend

        // Fails with code 0 before any style is touched.
        if (ctx == null){
            callback.onFailure(0, "Context not provided in host")
            return
        }
        // context解析activity
        val activity = ActivityUtils5.getActivity(ctx)

        // region 字段解析
        //UIConfig
        val title = params.pageUI?.title
        val titleColor = params.pageUI?.titleColor
        val hideNavBar = params.pageUI?.hideNavBar
        val navBarColor = params.pageUI?.navBarColor
        val statusBarBgColor = params.pageUI?.statusBarBgColor
        val status = params.pageUI?.statusFontMode

        //PageInteractionConfig
        val navBtnType = params.pageInteraction?.navBtnType
        val disableNavBarBackButton = params.pageInteraction?.disableNavBarBackButton

        //PopupInteractionConfig
        val disableMaskClickClose = params.popupInteraction?.disableMaskClickClose
        val enablePullDownClose = params.popupInteraction?.enablePullDownClose

        //CommonInteractionConfig
        val disableBackPress = params.commonInteraction?.disableBackPress

        //region 样式宿主具体处理
        status?.let {
            // Any value other than exactly "dark" (for example "light" or "Dark") selects the
            // non-dark font mode; window stays null without an activity.
            val darkMode = "dark" == status
            window = activity?.window
            StatusBarUtils3.setFontMode(activity, window, darkMode)
        }

        // 处理状态栏背景颜色
        if(activity != null){
            // An empty color string is skipped, and the color is normalized before ColorProtector
            // parses it.
            statusBarBgColor?.takeIf { it.isNotEmpty() }?.let {
                StatusBarUtils3.setBackgroundColor(ColorProtector.parseColor(StatusBarUtils3.normalizeColor(it)), activity)
            }
        }

        // Both colors are normalized even when null, and the back-button flag is converted with
        // toInt, staying null when unset.
        val titleBarModel = PageTitleBar(
            title, StatusBarUtils3.normalizeColor(titleColor),
            StatusBarUtils3.normalizeColor(navBarColor),
            disableNavBarBackButton?.toInt(),
            navBtnType,
            hideNavBar
        )
        // 样式宿主具体处理
        styleDepend?.setPageNaviStyle(bridgeSdkContext, activity, titleBarModel)

        val popupConfig = PopupConfig(
            disableMaskClickClose?.toInt(),
            enablePullDownClose?.toInt()
        )
        // Popup and back-press configs both go to popupDepend and are silently dropped when it is
        // null.
        popupDepend?.setPopupConfig(bridgeSdkContext, popupConfig)

        val backPressConfig = BackPressConfig(
            disableBackPress?.toInt()
        )
        popupDepend?.setBackPressConfig(bridgeSdkContext, backPressConfig)
        //endregion

        callback.onSuccess(createXModelWithMatcher<PageStyleResult>(), "")
    }


}
