/*
 * Turns an account-flow result into the next step of the signup, email-binding or unbind flow,
 * with one handler per value of type. Each handler reads the four untyped fields as the concrete
 * objects that its flow stores in them, opens a trace section, reports flow info or events,
 * updates the current user or shows a toast where its flow needs that, and then hands control on.
 * Control passes either to the activity or flow callback, or to the optional AuthResultCallback2
 * kept in callback. The same field can hold a different kind of object under different types, so
 * the type passed in must match the objects given.
 */
package Y

import android.content.Context
import android.os.Bundle
import app.ui.AuthResultCallback2
import app.ui.BindEmailFinishData
import app.ui.BindServiceProvider
import app.ui.Consumer2
import app.ui.EmailOtpResult
import app.ui.EmailStepHandler
import app.ui.EventTracker43
import app.ui.FeatureFlags131
import app.ui.FlowCallback3
import app.ui.LoginHelper2
import app.ui.LoginMethodCache
import app.ui.LoginResponse2
import app.ui.LoginScene
import app.ui.LoginTracker2
import app.ui.NextPageType
import app.ui.ParamsBuilder
import app.ui.PendingSignupHolder
import app.ui.ServiceLocator32
import app.ui.SignUpFlowHelper
import app.ui.ThirdPartyStepHandler
import app.ui.ToastBuilder2
import app.ui.TrackingParams4
import app.ui.UnbindEmailVerifyPhoneFlow
import app.ui.UnbindEmailVerifyStep
import app.ui.UnbindPhoneEmailVerifyStep
import app.ui.UnbindPhoneVerifyStep
import app.ui.VerifyEmailArgs
import app.ui.VerifyMethodKind
import app.ui.VerifyPhoneCodeActionParams2
import app.ui.ViewUtils5
import app.ui.ActivityFlowCallback
import app.ui.TraceLogger
import com.ss.android.ugc.aweme.account.login.v2.base.BaseAccountFlowFragment
import com.ss.android.ugc.aweme.account.login.v2.ui.SignUpOrLoginActivity
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputCodeFragmentV2
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS386S0200000_27

/** Consumer for account flow results; [type] selects the handler that [accept] runs. */
class AccountFlowConsumer2(
    @JvmField var owner: Any?,
    @JvmField var fragment: Any?,
    @JvmField var bundle: Any?,
    @JvmField var callback: Any?,
    @JvmField val type: Int,
) : Consumer2 {

    /**
     * The stepHandler argument is not kept; pageType becomes owner, and the rest fill the fields
     * of the same names. This gives the NextPageType and BaseAccountFlowFragment layout that
     * handlers 1 and 2 cast to.
     */
    constructor(
        stepHandler: ThirdPartyStepHandler,
        pageType: NextPageType,
        fragment: BaseAccountFlowFragment,
        bundle: Bundle,
        callback: ActivityFlowCallback,
        type: Int,
    ) : this(pageType, fragment, bundle, callback, type)

    constructor(
        stepHandler: EmailStepHandler,
        pageType: NextPageType,
        fragment: BaseAccountFlowFragment,
        bundle: Bundle,
        callback: ActivityFlowCallback,
        type: Int,
    ) : this(pageType, fragment, bundle, callback, type)

    /**
     * Any type outside 0 to 9 does nothing. A handler whose fields hold objects of other classes
     * throws ClassCastException at its first cast.
     */
    override fun accept(o: Any?) {
        when (type) {
            0 -> acceptSignUpSuccess(o)
            1 -> acceptCreatePasswordSuccess(o)
            2 -> acceptAgeGateSuccess(o)
            3 -> acceptVerifyEmailForBind(o)
            4 -> acceptVerifyEmailForChange(o)
            5 -> acceptVerifyPiiEmailForBind(o)
            6 -> acceptVerifyPhoneForUnbindEmail(o)
            7 -> acceptVerifyPhoneForUnbindPhone(o)
            8 -> acceptVerifyEmailForUnbindEmail(o)
            9 -> acceptVerifyEmailForUnbindPhone(o)
            else -> {}
        }
    }

    /**
     * For type 0, owner is the SignUpOrLoginActivity itself. Only the authResult part of the
     * EmailOtpResult goes on, with the stored fragment, bundle and two-argument callback.
     */
    private fun acceptSignUpSuccess(o: Any?) {
        TraceLogger.begin("SignUpOrLoginActivity@7602.handleSuccess\$5\$2")
        val result = o as EmailOtpResult
        (owner as SignUpOrLoginActivity).handleSignUpResult(
            fragment as BaseAccountFlowFragment,
            bundle as Bundle,
            result.authResult,
            callback as Function2<*, *, *>
        )
        TraceLogger.end("SignUpOrLoginActivity@7602.handleSuccess\$5\$2")
    }

    /**
     * For type 1, owner is the page type. The EmailOtpResult's authResult goes to
     * SignUpFlowHelper.handleVerifyError together with the stored fragment, bundle and
     * FlowCallback3.
     */
    private fun acceptCreatePasswordSuccess(o: Any?) {
        TraceLogger.begin("AgeGateSignupCreatePasswordEntryPoint@bd9e.verifyEmailCode\$1\$2")
        val result = o as EmailOtpResult
        SignUpFlowHelper.handleVerifyError(
            owner as NextPageType,
            fragment as BaseAccountFlowFragment,
            bundle as Bundle,
            result.authResult,
            callback as FlowCallback3
        )
        TraceLogger.end("AgeGateSignupCreatePasswordEntryPoint@bd9e.verifyEmailCode\$1\$2")
    }

    private fun acceptAgeGateSuccess(o: Any?) {
        TraceLogger.begin("AgeGateSignupVerifyEmailCodeEntryPoint@6db5.onAgeGateSuccess\$1\$2")
        val result = o as EmailOtpResult
        val pageType = owner as NextPageType
        val flowFragment = fragment as BaseAccountFlowFragment
        val flowBundle = bundle as Bundle
        val authResult = result.authResult
        val flowCallback = callback as FlowCallback3
        ViewUtils5.trackFlowEvent("platform_profile", "email", flowBundle)
        // previous_page is written into the shared bundle before login starts, so the proceedFlow
        // and proceedFrom calls below receive it.
        flowBundle.putInt("previous_page", NextPageType.AGE_GATE_POST_EMAIL_SIGNUP.value)
        val scene = LoginScene.SIGN_UP
        val currentPage = flowFragment.nextPageType
        LoginHelper2.startLogin(flowFragment, flowFragment, scene, currentPage, null, authResult)
        // Any pending signup is dropped once login has been started with the new auth result.
        if (PendingSignupHolder.hasPending()) {
            PendingSignupHolder.pending = null
        }
        // proceedFlow runs only when the flag is off and the bundle does not ask for email
        // verification. With the flag off and is_need_verify_email absent, both proceedFlow and
        // proceedFrom run. With the flag on, or with that key set to true, only proceedFrom runs.
        if (!FeatureFlags131.isEnabled() && !flowBundle.getBoolean("is_need_verify_email", false)) {
            flowCallback.proceedFlow(flowBundle)
        }
        flowCallback.proceedFrom(flowFragment, pageType)
        TraceLogger.end("AgeGateSignupVerifyEmailCodeEntryPoint@6db5.onAgeGateSuccess\$1\$2")
    }

    /**
     * For type 3, the server's response supplies the bound email and the ticket, and the fields
     * are laid out as follows: owner holds the VerifyEmailArgs, fragment an optional Bundle of
     * options, bundle the VerifyCodeActions, and callback an optional AuthResultCallback2.
     */
    private fun acceptVerifyEmailForBind(o: Any?) {
        TraceLogger.begin("VerifyEmailCodeForBindFlowStep@1a06.handleAction\$3")
        val loginResponse = o as LoginResponse2
        val l0 = owner as VerifyEmailArgs
        val flowInfo = l0.flowInfo
        val z = l0.shouldTrack
        LoginTracker2.trackFlowInfo(flowInfo, z)
        val user = BindServiceProvider.getCurrentUser()
        val json = loginResponse.response.json
        var s = ""
        val `object` = json?.optJSONObject("data")
        // A missing data object or email key leaves s1 empty, and that empty string is then
        // written to the user.
        val s1 = `object`?.optString("email") ?: ""
        // A null options bundle counts as not mandatory two-step, so the user's email fields are
        // updated. They are skipped only when is_mandatory_two_sv is true.
        val bundleArg = fragment as Bundle?
        if (bundleArg == null || !bundleArg.getBoolean("is_mandatory_two_sv", false)) {
            user.setEmail(s1)
            user.setEmailVerified(true)
            user.setHasEmail(true)
        }
        val enterMethod = bundleArg?.getString("enter_method") ?: ""
        val z1 = enterMethod == "click_link_existing"
        val z2 = enterMethod == "click_try_email"
        // The toast shows when there is no options bundle or when show_success_toast is missing or
        // true. Its text depends on enter_method: click_link_existing picks tu7, click_try_email
        // picks tv_, and any other value or none picks iff.
        if (bundleArg?.getBoolean("show_success_toast", true) != false) {
            val i = if (z1) R.string.tu7 else if (z2) R.string.tv_ else R.string.iff
            val v9v = ToastBuilder2(ServiceLocator32.application)
            v9v.setText((bundle as InputCodeFragmentV2.VerifyCodeActions).getFragment().getString(i))
            v9v.show()
        }
        val f = ParamsBuilder()
        f.putInt(1, "type")
        EventTracker43.trackEventAll("email_bundling_success", f.params)
        // The ticket stays empty unless the response has a data object. The empty or read ticket
        // is what BindEmailFinishData carries to the bind result.
        val o1 = json
        if (o1 != null) {
            val s2 = o1.optJSONObject("data")?.optString("ticket")
            if (s2 != null) {
                s = s2
            }
        }
        BindServiceProvider.sendResult(7, 1, BindEmailFinishData(s))
        // Only the checkbox state goes back to the caller. With no callback stored, the step ends
        // here without notifying anyone.
        val resultBundle = Bundle()
        resultBundle.putBoolean("ocl_checkbox_checked", l0.oclCheckboxChecked)
        val l3 = callback as AuthResultCallback2?
        if (l3 != null) {
            l3.notifySuccess(resultBundle, true)
        }
        TraceLogger.end("VerifyEmailCodeForBindFlowStep@1a06.handleAction\$3")
    }

    /**
     * For type 4, owner is the VerifyEmailCodeAction, fragment a non-null options Bundle, bundle a
     * Context used for strings, and callback an optional AuthResultCallback2.
     */
    private fun acceptVerifyEmailForChange(o: Any?) {
        TraceLogger.begin("VerifyEmailCodeForChangeFlowStep@8af6.handleAction\$5")
        val loginResponse = o as LoginResponse2
        val params = (owner as InputCodeFragmentV2.VerifyCodeActions.VerifyEmailCodeAction).getParams()
        val flowInfo = params.flowInfo
        val z = params.shouldTrack
        LoginTracker2.trackFlowInfo(flowInfo, z)
        val user = BindServiceProvider.getCurrentUser()
        // The login-method cache gets the email from the request params, while the user object
        // below gets the email returned by the server, or an empty string if none is returned.
        LoginMethodCache.updateEmailPassName(
            user.getUid(),
            (owner as InputCodeFragmentV2.VerifyCodeActions.VerifyEmailCodeAction).getParams().email
        )
        val json = loginResponse.response.json
        val s = json?.optJSONObject("data")?.optString("email") ?: ""
        user.setEmail(s)
        user.setEmailVerified(true)
        user.setHasEmail(true)
        // At most one toast shows, checked in this order: third-party change (tv_), modify-email
        // (dwn), then the general flag (ifn). The general flag defaults to true, so with none of
        // the keys set the ifn toast shows.
        if ((fragment as Bundle).getBoolean("show_3p_change_email_success_toast", false)) {
            val v9v = ToastBuilder2(ServiceLocator32.application)
            v9v.setText((bundle as Context).getString(R.string.tv_))
            v9v.show()
        } else if ((fragment as Bundle).getBoolean("show_modify_email_success_toast", false)) {
            val v9v = ToastBuilder2(ServiceLocator32.application)
            v9v.setText((bundle as Context).getString(R.string.dwn))
            v9v.show()
        } else if ((fragment as Bundle).getBoolean("show_success_toast", true)) {
            val v9v = ToastBuilder2(ServiceLocator32.application)
            v9v.setText((bundle as Context).getString(R.string.ifn))
            v9v.show()
        }
        // The bind-status event fires only for prompt-started changes and copies enter_from,
        // enter_method and page, using empty strings for missing keys.
        if ((fragment as Bundle).getBoolean("is_from_prompt", false)) {
            val f = ParamsBuilder()
            f.putString("enter_from", (fragment as Bundle).getString("enter_from", ""))
            f.putString("enter_method", (fragment as Bundle).getString("enter_method", ""))
            f.putString("page", (fragment as Bundle).getString("page", ""))
            f.putString("bind_status", "changed_to_new_email")
            EventTracker43.trackEventAll("email_bind_status", f.params)
        }
        // Type 2 marks a change here, where the bind handlers send type 1.
        val f = ParamsBuilder()
        f.putInt(2, "type")
        EventTracker43.trackEventAll("email_bundling_success", f.params)
        val fragmentForChange = (owner as InputCodeFragmentV2.VerifyCodeActions).getFragment()
        val enterFrom = (owner as InputCodeFragmentV2.VerifyCodeActions).getFragment().getEnterFrom()
        val enterMethod = (owner as InputCodeFragmentV2.VerifyCodeActions).getFragment().getEnterMethod()
        // The server status code goes into the change-email tracking as text, for example 200
        // becomes "200".
        val s1 = loginResponse.response.statusCode.toString()
        TrackingParams4.trackChangeEmail(fragmentForChange, false, enterFrom, enterMethod, s1, 1, false, "")
        val resultBundle = Bundle()
        resultBundle.putBoolean(
            "ocl_checkbox_checked",
            (owner as InputCodeFragmentV2.VerifyCodeActions.VerifyEmailCodeAction).getParams().oclCheckboxChecked
        )
        val l3 = callback as AuthResultCallback2?
        if (l3 != null) {
            l3.notifySuccess(resultBundle, true)
        }
        TraceLogger.end("VerifyEmailCodeForChangeFlowStep@8af6.handleAction\$5")
    }

    /**
     * For type 5, the incoming result is not read and the user object is left unchanged. The step
     * shows the iff toast unless show_success_toast is false, sends the type 1 bundling event, and
     * notifies the optional callback with no result bundle.
     */
    private fun acceptVerifyPiiEmailForBind(o: Any?) {
        TraceLogger.begin("VerifyPIIEmailForBindFlowStep@cca5.handleAction\$3")
        val l0 = owner as VerifyEmailArgs
        val flowInfo = l0.flowInfo
        val z = l0.shouldTrack
        LoginTracker2.trackFlowInfo(flowInfo, z)
        if ((fragment as Bundle).getBoolean("show_success_toast", true)) {
            val list = BindServiceProvider.listeners
            val application = ServiceLocator32.application
            val v9v = ToastBuilder2(application)
            v9v.setText((bundle as InputCodeFragmentV2.VerifyCodeActions).getFragment().getString(R.string.iff))
            v9v.show()
        }
        val f = ParamsBuilder()
        f.putInt(1, "type")
        EventTracker43.trackEventAll("email_bundling_success", f.params)
        val l3 = callback as AuthResultCallback2?
        if (l3 != null) {
            l3.notifySuccess(null, true)
        }
        TraceLogger.end("VerifyPIIEmailForBindFlowStep@cca5.handleAction\$3")
    }

    /**
     * For type 6, owner holds the phone-code params, fragment the UnbindEmailVerifyPhoneFlow, and
     * bundle the BaseAccountFlowFragment. The incoming result is not read. A successful SMS check
     * is recorded first, then the step and callback are wrapped and handed on together with the
     * page fragment.
     */
    private fun acceptVerifyPhoneForUnbindEmail(o: Any?) {
        TraceLogger.begin("VerifyPhoneForUnbindEmailFlowStep@cd65.handleAction\$2")
        val l0 = owner as VerifyPhoneCodeActionParams2
        val flowInfo = l0.flowInfo
        val z = l0.shouldTrack
        LoginTracker2.trackFlowInfo(flowInfo, z)
        (fragment as UnbindEmailVerifyPhoneFlow).trackVerifyResult(true, 0, VerifyMethodKind.SMS)
        val l2 = bundle as BaseAccountFlowFragment
        val s = AwS386S0200000_27(fragment as UnbindEmailVerifyPhoneFlow, callback as AuthResultCallback2?, 95)
        TrackingParams4.trackUnbindEmailStep(l2, s)
        TraceLogger.end("VerifyPhoneForUnbindEmailFlowStep@cd65.handleAction\$2")
    }

    private fun acceptVerifyPhoneForUnbindPhone(o: Any?) {
        TraceLogger.begin("VerifyPhoneForUnbindPhoneFlowStep@d858.handleAction\$2")
        val l0 = owner as VerifyPhoneCodeActionParams2
        val flowInfo = l0.flowInfo
        val z = l0.shouldTrack
        LoginTracker2.trackFlowInfo(flowInfo, z)
        (fragment as UnbindPhoneVerifyStep).trackVerifyResult(true, 0, VerifyMethodKind.SMS)
        val l2 = bundle as BaseAccountFlowFragment
        val s = AwS386S0200000_27(fragment as UnbindPhoneVerifyStep, callback as AuthResultCallback2?, 98)
        TrackingParams4.trackUnbindPhoneStep(l2, s)
        TraceLogger.end("VerifyPhoneForUnbindPhoneFlowStep@d858.handleAction\$2")
    }

    /**
     * Handlers 8 and 9 follow the same pattern as 6 and 7, with an email check in place of SMS.
     * Their bundle field holds VerifyCodeActions, whose fragment is the one passed to tracking.
     */
    private fun acceptVerifyEmailForUnbindEmail(o: Any?) {
        TraceLogger.begin("VerifyEmailForUnbindEmailFlowStep@bdba.handleAction\$2")
        val l0 = owner as VerifyEmailArgs
        val flowInfo = l0.flowInfo
        val z = l0.shouldTrack
        LoginTracker2.trackFlowInfo(flowInfo, z)
        (fragment as UnbindEmailVerifyStep).trackVerifyResult(true, 0, VerifyMethodKind.EMAIL)
        val verifyFragment = (bundle as InputCodeFragmentV2.VerifyCodeActions).getFragment()
        val s = AwS386S0200000_27(fragment as UnbindEmailVerifyStep, callback as AuthResultCallback2?, 99)
        TrackingParams4.trackUnbindEmailStep(verifyFragment, s)
        TraceLogger.end("VerifyEmailForUnbindEmailFlowStep@bdba.handleAction\$2")
    }

    private fun acceptVerifyEmailForUnbindPhone(o: Any?) {
        TraceLogger.begin("VerifyEmailForUnbindPhoneFlowStep@b2c7.handleAction\$2")
        val l0 = owner as VerifyEmailArgs
        val flowInfo = l0.flowInfo
        val z = l0.shouldTrack
        LoginTracker2.trackFlowInfo(flowInfo, z)
        (fragment as UnbindPhoneEmailVerifyStep).trackVerifyResult(true, 0, VerifyMethodKind.EMAIL)
        val verifyFragment = (bundle as InputCodeFragmentV2.VerifyCodeActions).getFragment()
        val s = AwS386S0200000_27(fragment as UnbindPhoneEmailVerifyStep, callback as AuthResultCallback2?, 100)
        TrackingParams4.trackUnbindPhoneStep(verifyFragment, s)
        TraceLogger.end("VerifyEmailForUnbindPhoneFlowStep@b2c7.handleAction\$2")
    }
}
