/*
 * Routes one accept callback to one of five account-flow result handlers, picked by the kind fixed
 * at construction: email sign-up success, password set after email recovery, phone password reset,
 * date-of-birth edit age gate, and phone sign-up error. Each handler casts the shared fields
 * first, second and host to the types its kind expects, so the constructor arguments must line up
 * with the kind or a cast fails with ClassCastException. The three success handlers send a mob
 * event, track the login and ask LoginHelper to navigate the host fragment with the auth result.
 * Each handler wraps its work in paired TraceLogger begin and end calls.
 */
package Y

import android.app.Activity
import androidx.fragment.app.Fragment
import app.ui.AccountFlowHost
import app.ui.AgeGateCallback
import app.ui.AgeGateDateUtils
import app.ui.AgeGateEvent
import app.ui.AgeGateManager
import app.ui.AgeGateRequest
import app.ui.ApiException
import app.ui.AppContextHolder
import app.ui.Consumer
import app.ui.EntryScenario
import app.ui.EventTracker
import app.ui.FlowCallback
import app.ui.LoginHelper
import app.ui.LoginResponse
import app.ui.LoginResultData
import app.ui.LoginScene
import app.ui.LoginTracker
import app.ui.MapUtils
import app.ui.MaskCallback
import app.ui.NextPageType
import app.ui.ParamsBuilder
import app.ui.PendingSignupHolder
import app.ui.RegionProvider
import app.ui.SetPasswordResponse
import app.ui.ToastBuilder
import app.ui.TraceLogger
import app.ui.ViewUtils
import com.ss.android.ugc.aweme.account.login.v2.base.BaseAccountFlowFragment
import com.ss.android.ugc.aweme.account.login.v2.network.SetPasswordMobHelper
import com.ss.android.ugc.aweme.account.login.v2.ui.SignUpOrLoginActivity
import com.ss.android.ugc.aweme.account.setpwd.BaseUpdatePasswordFragment
import com.ss.android.ugc.aweme.compliance.business.serviceimpl.AgeGateServiceImpl
import com.ss.android.ugc.aweme.compliance.business.settings.DoBStatus
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pns.agegate.view.PNSAgeGateContainerActivity
import com.ss.android.ugc.tiktok.lite.R
import com.tiktok.ef.i18n.service.manager.I18nServiceApi
import java.util.Locale

open class AccountFlowConsumer : Consumer {
    /**
     * Selects the handler that accept runs; only values 0 through 4 are dispatched, and any other
     * value makes accept a no-op.
     */
    @JvmField
    val kind: Int

    /**
     * Its type depends on kind: the mob helper for kinds 0 and 1, the flow host for kind 2, the
     * age gate service for kind 3 and the account flow fragment for kind 4.
     */
    @JvmField
    var first: Any?

    @JvmField
    var second: Any?

    @JvmField
    var enterMethod: String?

    @JvmField
    var host: Any?

    constructor(
        fragment: BaseUpdatePasswordFragment?,
        mobHelper: SetPasswordMobHelper?,
        flowFragment: BaseUpdatePasswordFragment?,
        enterMethod: String?,
        kind: Int,
    ) {
        // host always receives fragment here, which the password handlers later cast to Fragment
        // for navigation.
        this.kind = kind
        // kind 1 expects the mob helper first; the other flows expect the flow fragment first
        if (kind != 1) {
            first = flowFragment
            second = mobHelper
        } else {
            first = mobHelper
            second = flowFragment
        }
        this.enterMethod = enterMethod
        host = fragment
    }

    /**
     * Stores the arguments unchanged, so the caller must order them to match the casts of the
     * chosen kind; for kind 4, host must be a NextPageType rather than a fragment.
     */
    constructor(
        host: Any?,
        first: Any?,
        second: Any?,
        enterMethod: String?,
        kind: Int,
    ) {
        this.kind = kind
        this.first = first
        this.second = second
        this.enterMethod = enterMethod
        this.host = host
    }

    /**
     * Expects a LoginResponse whose data is a LoginResultData, and pulls the auth result from that
     * data before tracking and navigating in the SIGN_UP scene.
     */
    private fun acceptEmailRegister(result: Any?) {
        TraceLogger.begin("NetworkHelper@8b8f.emailRegister$1")
        val mobHelper = first as SetPasswordMobHelper
        val response = result as LoginResponse
        val flow = second as AccountFlowHost

        mobHelper.sendMobEvent(
            true,
            "email",
            flow.getMobParams().mobFromPage(),
            flow.getMobParams().mobSource(),
            flow.getMobParams().mobType(),
            0,
            flow.getMobParams(),
            enterMethod,
        )
        val authResult = (response.data as LoginResultData).authResult
        LoginTracker.trackLogin(true, "email", flow.getMobParams(), authResult, null)
        LoginHelper.navigate(
            host as Fragment,
            flow,
            LoginScene.SIGN_UP,
            flow.nextPageType(),
            null,
            authResult,
        )

        // The globally held pending sign-up is cleared only after navigation has been requested,
        // and only when one exists.
        if (PendingSignupHolder.hasPending()) PendingSignupHolder.pending = null
        TraceLogger.end("NetworkHelper@8b8f.emailRegister$1")
    }

    /**
     * Follows the email sign-up path, but the auth result comes directly from the
     * SetPasswordResponse, the tracking call gets false instead of true, the scene is
     * SET_OR_RESET_PASSWORD, and the pending sign-up is left untouched.
     */
    private fun acceptSetPwdByFindEmailPass(result: Any?) {
        TraceLogger.begin("NetworkHelper@8b8f.setPwdByFindEmailPass$2")
        val mobHelper = first as SetPasswordMobHelper
        val response = result as SetPasswordResponse
        val flow = second as AccountFlowHost

        mobHelper.sendMobEvent(
            true,
            "email",
            flow.getMobParams().mobFromPage(),
            flow.getMobParams().mobSource(),
            flow.getMobParams().mobType(),
            0,
            flow.getMobParams(),
            enterMethod,
        )
        val authResult = response.authResult
        LoginTracker.trackLogin(false, "email", flow.getMobParams(), authResult, null)
        LoginHelper.navigate(
            host as Fragment,
            flow,
            LoginScene.SET_OR_RESET_PASSWORD,
            flow.nextPageType(),
            null,
            authResult,
        )
        TraceLogger.end("NetworkHelper@8b8f.setPwdByFindEmailPass$2")
    }

    /**
     * Here the field roles are reversed: first is the flow host and second is the mob helper. The
     * login is tracked as sms_verification before the mob event is sent as phone.
     */
    private fun acceptResetPwdForPhone(result: Any?) {
        TraceLogger.begin("NetworkHelper@8b8f.resetPwdForPhone$2")
        val response = result as SetPasswordResponse
        val flow = first as AccountFlowHost
        val authResult = response.authResult

        LoginTracker.trackLogin(false, "sms_verification", flow.getMobParams(), authResult, null)
        val mobHelper = second as SetPasswordMobHelper
        mobHelper.sendMobEvent(
            true,
            "phone",
            flow.getMobParams().mobFromPage(),
            flow.getMobParams().mobSource(),
            flow.getMobParams().mobType(),
            0,
            flow.getMobParams(),
            enterMethod,
        )

        LoginHelper.navigate(
            host as Fragment,
            flow,
            LoginScene.SET_OR_RESET_PASSWORD,
            flow.nextPageType(),
            null,
            authResult,
        )
        TraceLogger.end("NetworkHelper@8b8f.resetPwdForPhone$2")
    }

    private fun acceptEditDob(result: Any?) {
        TraceLogger.begin("AgeGateServiceImpl@55e0.showEditDoBAgeGateWithDobCheck$1")
        val pair = result as DoBStatus
        // Only types 1 and 2 reach the age gate. Any other value, including null, shows a toast,
        // reports failure to the mask callback with an empty string and false, logs an
        // illegal_edit_dob analysis event and returns early; type 3, for example, takes this
        // branch.
        if (pair.getType() == null || pair.getType() != 1) {
            if (pair.getType() == null || pair.getType() != 2) {
                val toast = ToastBuilder(host as Activity)
                toast.setMessage(R.string.squ)
                toast.show()
                (second as MaskCallback?)?.onResult("", false)
                val builder = ParamsBuilder()
                builder.putSanitized("enter_from", "illegal_edit_dob")
                EventTracker.trackEventAll("pns_analysis_event", builder.params)
                TraceLogger.end("AgeGateServiceImpl@55e0.showEditDoBAgeGateWithDobCheck$1")
                return
            }
        }
        // has_birthday is "1" only for type 2, so type 1 gives user_age_status "1" and
        // has_birthday "0".
        val params = MapUtils.mapOfPairs(
            "enter_method" to enterMethod,
            "user_type" to "edit",
            "user_age_status" to pair.getType().toString(),
            "has_birthday" to if (pair.getType() == 2) "1" else "0",
        )
        // The same params map goes both to AgeGateManager and to the service's static
        // pendingParams before the gate opens.
        val service = first as AgeGateServiceImpl
        service.getAgeGateManager()
        AgeGateManager.putParams(params)
        AgeGateServiceImpl.pendingParams = params

        // The language comes from the i18n service when that plugin resolves, otherwise from the
        // default locale's language tag; the region always comes from RegionProvider.
        val apiClass = I18nServiceApi::class.java
        val locale = pluggableSpi(apiClass)?.i18nManager?.localeOf(AppContextHolder.currentContext())
            ?: ViewUtils.languageTag(Locale.getDefault())
        service.getAgeGateManager()
        AgeGateManager.localeConfig.setLocale(Locale(locale, RegionProvider.region()))

        // The same mask callback that the failure branch calls directly is parked statically here
        // before the gate is shown.
        AgeGateServiceImpl.pendingCallback = second as MaskCallback?
        val ageGateManager = service.getAgeGateManager()
        val request = AgeGateRequest(
            host as Activity,
            "from_edit_age",
            AgeGateServiceImpl.isEditAgeGate(),
        )
        // A null descriptor type becomes 0, and the editable flag is true only when the birthday
        // edibility status is exactly 0.
        val event = AgeGateEvent(
            pair.getType(),
            pair.getDescType() ?: 0,
            AgeGateDateUtils.parse(pair.getDefaultDoB()),
            AgeGateDateUtils.parse(pair.getUpperBoundDate()),
            null,
            pair.getBirthdayEdibilityStatus() == 0,
        )
        // Opens the gate in the EDIT scenario inside PNSAgeGateContainerActivity, with the
        // Activity host as both request owner and launcher.
        AgeGateManager.show(
            ageGateManager,
            EntryScenario.EDIT,
            request,
            host as Activity,
            AgeGateCallback(),
            null,
            event,
            PNSAgeGateContainerActivity::class.java,
            16,
        )
        TraceLogger.end("AgeGateServiceImpl@55e0.showEditDoBAgeGateWithDobCheck$1")
    }

    /**
     * Tracks the error code first, then picks the UI reaction from the code lists on
     * SignUpOrLoginActivity. When the exception message is null, the fallback string is read from
     * the current fragment, so it stays null if there is none.
     */
    private fun acceptPhoneSignUpError(result: Any?) {
        TraceLogger.begin("AgeGateQuickLoginEntryPoint@27bb.onAgeGateSuccessForPhoneSignUp$1$2")
        val error = result as ApiException
        val fragment = first as BaseAccountFlowFragment
        val errorCode = error.errorCode
        LoginTracker.trackError(
            true,
            errorCode,
            enterMethod,
            fragment,
            null,
        )
        // The retry list is checked before the toast list, so a code present in both moves to the
        // next page instead of showing an error.
        if (SignUpOrLoginActivity.retryErrorCodes.contains(errorCode)) {
            (second as FlowCallback).goToPage(fragment, host as NextPageType)
        } else if (SignUpOrLoginActivity.toastErrorCodes.contains(errorCode)) {
            (second as FlowCallback).showError(
                1,
                error.message ?: (second as FlowCallback).getCurrentFragment()?.getString(R.string.ipj),
            )
        } else {
            (second as FlowCallback).showError(
                0,
                error.message ?: (second as FlowCallback).getCurrentFragment()?.getString(R.string.ipj),
            )
        }
        TraceLogger.end("AgeGateQuickLoginEntryPoint@27bb.onAgeGateSuccessForPhoneSignUp$1$2")
    }

    /**
     * The kind was fixed at construction, so the same instance always runs the same handler.
     */
    final override fun accept(t: Any?) {
        when (kind) {
            0 -> acceptEmailRegister(t)
            1 -> acceptSetPwdByFindEmailPass(t)
            2 -> acceptResetPwdForPhone(t)
            3 -> acceptEditDob(t)
            4 -> acceptPhoneSignUpError(t)
        }
    }
}
