package app.ui

import android.app.Activity
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.main.service.ILanguageService
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS574S0100000_12

/**
 * Settings entries for the privacy center and the terms of service.
 */
object PrivacySettingsNavigator {

    /** Returns the check's result, or false if it throws. */
    @JvmStatic
    fun isGlobalPrivacyEnabled(): Boolean {
        // Any exception from the online check counts as unavailable.
        return try {
            NetworkMonitor.instance.isOnline
        } catch (e: Exception) {
            false
        }
    }

    /** Opens the privacy overview page in the web view. */
    @JvmStatic
    fun openPrivacyOverview(activity: Activity) {
        // When unavailable, only the toast is shown: nothing is opened and no event is tracked.
        if (!isGlobalPrivacyEnabled()) {
            ToastBuilder(activity).apply {
                setMessage(R.string.lg1)
                show()
            }
            return
        }
        // The app language string is appended directly after the trailing slash of the overview
        // path.
        val language = ServiceManager.get().getService(ILanguageService::class.java).getAppLanguage()
        val builder = UrlBuilder(StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("https://www.app.example/privacy/overview/").append(language)))
        (SmartRouter.buildRoute(activity, "aweme://webview").apply {
            withParam("url", builder.build())
            withParam("title", activity.getString(R.string.qap))
            withParam("show_separate_line", true)
            withParam("use_spark", true)
        }).open()

        // The click is tracked only after the route has been opened.
        EventTracker.trackEventAll(
            "click_global_privacy_center",
            MapUtils.mapOf("enter_from" to "settings_page")
        )
    }

    /** Opens the terms of service through the compliance policy service. */
    @JvmStatic
    fun openPrivacyPolicy(activity: Activity) {
        if (!isGlobalPrivacyEnabled()) {
            ToastBuilder(activity).apply {
                setMessage(R.string.lg1)
                show()
            }
            return
        }
        // The refresh is started before the policy is requested.
        SettingExServiceDelegate.instance.refresh()
        // With no compliance service, nothing is requested and no message is shown.
        ComplianceServiceProvider.getCompliancePolicyService()?.requestPolicy(
            PolicyRequest(
                KidsPolicyType.SETTINGS_PRIVACY_PAGE.value,
                "terms-of-service",
                true,
                true,
                null,
                false,
                100,
            ),
            EmptyCompleteListener()
        )
    }

    /** Copies [params] with [fromServer] set, passes the copy to [unit] and returns it. */
    @JvmStatic
    fun withDefaultPolicy(unit: ItemSwitchUnit, params: AdAuthParams, fromServer: Boolean): AdAuthParams {
        val newParams = AdAuthParams.copyWith(params, fromServer, null, null, false, null, false, false, false, false, null, false, 126974)
        unit.updateItem(AwS574S0100000_12(newParams, 522))
        return newParams
    }

    /** Copies [params] with the three given flags set, passes the copy to [unit] and returns it. */
    @JvmStatic
    fun withPolicyFlags(unit: ItemSwitchUnit, params: AdAuthParams,
        firstFlag: Boolean, secondFlag: Boolean, thirdFlag: Boolean): AdAuthParams {
        // fromServer is always passed as false here.
        val newParams = AdAuthParams.copyWith(params, false, null, null, false, null, false, firstFlag, secondFlag, thirdFlag, null, false, 102399)
        unit.updateItem(AwS574S0100000_12(newParams, 523))
        return newParams
    }

}
