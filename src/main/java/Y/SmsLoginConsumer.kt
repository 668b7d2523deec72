/*
 * Handles the results of three SMS account flows, chosen by caseIndex: a failed code check, a
 * quick SMS login and a phone number change. target and source hold the callback, fragment, host
 * or fragment arguments that each case casts them to. count feeds the activation scene of the
 * tracking event. Every case sends a ClientSmsVerificationResultEvent with enter_from and
 * enter_method taken from the flow host's mobParams, and wraps its work in a TraceLogger section
 * named after the network call.
 */
package Y

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.account.eventtracking.ClientSmsVerificationResultEvent
import com.ss.android.ugc.aweme.account.eventtracking.ClientSubmitSmsCodeEvent
import com.ss.android.ugc.aweme.account.login.v2.base.BaseAccountFlowFragment
import com.ss.android.ugc.aweme.account.model.LoginMethodName
import com.ss.android.ugc.aweme.services.GSMAService
import shared.AccountApiHelper
import app.ui.AccountFlowHost
import app.ui.ApiException6
import app.ui.BindEmailReporter
import app.ui.BindServiceProvider
import shared.Consumer2
import app.ui.FeatureGateTau
import app.ui.ListUtils17
import app.ui.LoginHelper2
import app.ui.LoginMethodCache
import app.ui.LoginResponse2
import app.ui.LoginTracker
import shared.SmsLoginPayload
import shared.SmsLoginResult
import app.ui.TraceLogger
import shared.VerificationResult
import shared.VerifyStep

class SmsLoginConsumer(
    var target: Any?,
    var source: Any?,
    var count: Int,
    val caseIndex: Int
) : Consumer2 {

    /**
     * A caseIndex outside 0..2 is ignored.
     */
    override fun accept(result: Any?) {
        when (caseIndex) {
            0 -> handleCase0(result)
            1 -> handleCase1(result)
            2 -> handleCase2(result)
        }
    }

    private fun handleCase0(result: Any?) {
        TraceLogger.beginSection("NetworkHelper@8b8f.checkCode\$3")
        val th = result as Throwable
        val isApiException = th is ApiException6

        // Only an ApiException6 is passed to the optional callback in target and reported as a
        // failed flow; every throwable, of any kind, still gets the failure event below.
        if (isApiException) {
            val callback = target as ((Throwable) -> Unit)?
            callback?.invoke(th)
            LoginTracker.reportFlowResult(false, source as AccountFlowHost)
        }
        val clientSmsVerificationResultEvent = ClientSmsVerificationResultEvent()
        val enterFrom = (source as AccountFlowHost).mobParams.enterFrom()
        clientSmsVerificationResultEvent.putParam(enterFrom, "enter_from")
        val enterMethod = (source as AccountFlowHost).mobParams.enterMethod()
        clientSmsVerificationResultEvent.putParam(enterMethod, "enter_method")
        val value2 = VerificationResult.FAILURE.value
        clientSmsVerificationResultEvent.setResult(value2)
        // Here the activation scene comes from AccountApiHelper.getActivationScene(count), while
        // the two success cases pass count directly.
        val actiScene = AccountApiHelper.getActivationScene(count)
        clientSmsVerificationResultEvent.setActivationScene(actiScene)
        val submitSrc = ClientSubmitSmsCodeEvent.SMS_CODE_SCENE
        clientSmsVerificationResultEvent.setSubmitSource(submitSrc)
        // error_code holds the ApiException6 errorCode as text, e.g. 1203 becomes "1203"; any
        // other throwable leaves it blank.
        val errorCode = when (isApiException) {
            true -> (th as ApiException6).errorCode.toString()
            false -> ""
        }
        clientSmsVerificationResultEvent.putParam(errorCode, "error_code")
        val currentPage = (source as AccountFlowHost).mobParams.currentPage()
        clientSmsVerificationResultEvent.putParam(currentPage, "page")
        clientSmsVerificationResultEvent.send()

        TraceLogger.endSection("NetworkHelper@8b8f.checkCode\$3")
    }

    private fun handleCase1(result: Any?) {
        TraceLogger.beginSection("NetworkHelper@8b8f.quickSmsLogin\$2")
        val loginResult = result as SmsLoginResult
        val fragment = target as Fragment
        val host = source as AccountFlowHost
        val scene = VerifyStep.LOGIN
        val nextPage = host.nextPageType()

        val currentPage = loginResult.authResult
        // Login runs before any reporting, so the step report and the success event are sent only
        // after performLogin returns without throwing.
        LoginHelper2.performLogin(fragment, host, scene, nextPage, null, currentPage)
        val enterFrom = source as AccountFlowHost
        // Reports the sms_verification step with the host's mob params and the same auth result
        // passed to performLogin.
        LoginTracker.reportLoginStep(false, "sms_verification", enterFrom.mobParams, loginResult.authResult, null)
        val clientSmsVerificationResultEvent = ClientSmsVerificationResultEvent()
        clientSmsVerificationResultEvent.putParam((source as AccountFlowHost).mobParams.enterFrom(), "enter_from")
        clientSmsVerificationResultEvent.putParam((source as AccountFlowHost).mobParams.enterMethod(), "enter_method")
        clientSmsVerificationResultEvent.setResult(VerificationResult.SUCCESS.value)
        clientSmsVerificationResultEvent.setActivationScene(count)
        clientSmsVerificationResultEvent.setSubmitSource(ClientSubmitSmsCodeEvent.SMS_CODE_SCENE)
        clientSmsVerificationResultEvent.send()

        TraceLogger.endSection("NetworkHelper@8b8f.quickSmsLogin\$2")
    }

    private fun handleCase2(result: Any?) {
        TraceLogger.beginSection("NetworkHelper@8b8f.changeMobileNum\$3")
        // result may be null; all reporting below still runs, and only the login-method cache
        // update at the end needs a non-null response.
        val loginResponse = result as LoginResponse2?
        val host = target as AccountFlowHost
        BindEmailReporter.reportBindEvent(
            0,
            host.mobParams.enterFrom(),
            "rebind_phone_click",
            "phone",
            null
        )
        val enterFrom = host.mobParams.enterFrom()
        val enterMethod = host.mobParams.enterMethod()
        // The page for the bind status report comes from the source fragment's arguments and is
        // null when no arguments are set.
        val arguments = (source as BaseAccountFlowFragment).getArguments()
        val currentPage = arguments?.getString("page")
        BindEmailReporter.reportBindStatus(
            "phone_bind_status",
            enterFrom,
            enterMethod,
            currentPage,
            "changed_to_new_phone"
        )
        val clientSmsVerificationResultEvent = ClientSmsVerificationResultEvent()
        clientSmsVerificationResultEvent.putParam(host.mobParams.enterFrom(), "enter_from")
        clientSmsVerificationResultEvent.putParam(host.mobParams.enterMethod(), "enter_method")
        clientSmsVerificationResultEvent.setResult(VerificationResult.SUCCESS.value)
        clientSmsVerificationResultEvent.setActivationScene(count)
        clientSmsVerificationResultEvent.setSubmitSource(ClientSubmitSmsCodeEvent.SMS_CODE_SCENE)
        clientSmsVerificationResultEvent.putParam(host.mobParams.currentPage(), "page")
        clientSmsVerificationResultEvent.send()
        // The login-method cache is updated only when the gate is on and the response carries a
        // payload with an account config.
        val isLevelOne = FeatureGateTau.isLevelOne()

        if (isLevelOne && loginResponse != null) {
            val payload = loginResponse.payload as SmsLoginPayload?
            if (payload != null) {
                val accountConfig = payload.accountConfig
                if (accountConfig != null) {
                    // A null uid is replaced with a blank before the cache lookup, so the lookup
                    // never receives null.
                    val uid = BindServiceProvider.userService().uid ?: ""
                    val loginMethodsCache = LoginMethodCache.getLoginMethodsByUid(uid)
                    val loginMethod = ListUtils17.firstOrNull(loginMethodsCache)
                    // Only the first cached method is updated, and only if it is PHONE_NUMBER_PASS
                    // or PHONE_SMS. It takes the new masked phone and is re-added with force set
                    // to true.
                    if (loginMethod != null &&
                        (loginMethod.loginMethodName == LoginMethodName.PHONE_NUMBER_PASS
                                || loginMethod.loginMethodName == LoginMethodName.PHONE_SMS)) {
                        loginMethod.maskedPhone = accountConfig.maskedPhone
                        val force = true
                        LoginMethodCache.addLoginMethod(loginMethod, force)
                        val localCache = GSMAService.getGSMALocalCache(null, null)
                        // The local GSMA cache is removed only when its uid matches this user's; a
                        // cache for another uid is left in place.
                        if (localCache.uid == uid) {
                            GSMAService.removeGSMALocalCache()
                        }
                    }
                }
            }
        }

        TraceLogger.endSection("NetworkHelper@8b8f.changeMobileNum\$3")
    }
}
