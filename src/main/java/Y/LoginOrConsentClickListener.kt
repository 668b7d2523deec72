/*
 * A click listener whose onClick picks one of two handlers by caseIndex and casts the untyped
 * constructor fields to whatever that handler needs. Case 0 reports the click, marks the feed
 * service as leaving with reason "LOGIN", then opens the login route from host as an Activity,
 * passing the payload Bundle along. Case 1 resolves a consent type from panelFrom and, if one is
 * found, hands a collection request to the consent collector service.
 */
package Y

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.ss.android.ugc.aweme.app.services.IFeed0VVManagerService
import com.ss.android.ugc.aweme.compliance.api.services.consent.IPNSConsentSDKConfigService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pns.consent.collector.api.CollectConsentParam
import kotlin.jvm.internal.AwS56S2100000_27
import X.AppContextHolder
import X.ConsentChangeCallbacks
import X.ConsentParamCallback
import X.ConsentSdkGate
import X.ConsentTypeResolver
import X.LoginResultCallback
import X.LoginRouteBuilder
import X.LoginTracker2
import X.MixMallEventBridge
import X.ServiceLocator

/**
 * 两个点击监听，按 caseIndex 分派：
 * - 0：上报后打开登录页
 * - 1：按 panelFrom 解析同意类型并发起隐私同意收集
 */
open class LoginOrConsentClickListener(
    var host: Any?,
    var payload: Any?,
    var panelFrom: String?,
    var panelTo: String?,
    val caseIndex: Int,
) : View.OnClickListener {

    /** case 0：上报登录面板类型（缺省为 "login"），随后打开登录路由 */
    private fun onLoginClick(view: View) {
        // A null Bundle or a missing key both make the reported panel type "login".
        val panelType = (payload as Bundle?)?.getString("login_panel_type") ?: "login"
        LoginTracker2.reportLoginClick(panelFrom, panelTo, panelType)
        val service = ServiceLocator.getService(IFeed0VVManagerService::class.java)
        // If the service is absent the leave marking is skipped, but the login route still opens.
        if (service != null) {
            service.markLeave()
            service.setLeaveReason("LOGIN")
        }
        val route = LoginRouteBuilder.build(host as Activity)
        val bundle = payload as Bundle?
        if (bundle != null) {
            route.withParam(bundle)
        }
        route.open(8193, LoginResultCallback(host as Activity, 0))
    }

    /** case 1：构造同意收集参数，按开关选择收集方式 */
    private fun onConsentCollectClick(view: View) {
        val bridge = payload as MixMallEventBridge
        val consentType = ConsentTypeResolver.resolve(panelFrom)
        // A null consent type turns the click into a no-op.
        if (consentType != null) {
            val extraParams = LinkedHashMap<String, String>()
            // Both callbacks capture the same bridge and panel names and differ only in the
            // trailing selector, 4 versus 5.
            val onResult = AwS56S2100000_27(bridge, panelFrom, panelTo, 4)
            val onCancel = AwS56S2100000_27(bridge, panelFrom, panelTo, 5)
            val param = CollectConsentParam(
                consentType.key,
                "ShopMallShowBottomToastSlice",
                "ShopMallShowBottomToastSlice",
                null,
                false,
            )
            param.extraParams = extraParams
            val callbacks = ConsentChangeCallbacks(onResult, onCancel)
            // Both branches need the service and its collector, and skip collection if either is
            // null; only the SDK-gated path wraps param in ConsentParamCallback.
            if (ConsentSdkGate.isEnabled()) {
                val service = pluggableSpi(IPNSConsentSDKConfigService::class.java)
                if (service != null) {
                    val collector = service.collectorService
                    if (collector != null) {
                        collector.collect(AppContextHolder.currentContext(), ConsentParamCallback(param), callbacks)
                    }
                }
            } else {
                val service = pluggableSpi(IPNSConsentSDKConfigService::class.java)
                if (service != null) {
                    val collector = service.collectorService
                    if (collector != null) {
                        collector.collectConsent(AppContextHolder.currentContext(), param, null, callbacks)
                        return
                    }
                }
            }
        }
    }

    override fun onClick(view: View) {
        // Any caseIndex other than 0 or 1 is ignored.
        when (caseIndex) {
            0 -> onLoginClick(view)
            1 -> onConsentCollectClick(view)
        }
    }
}
