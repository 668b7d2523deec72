/*
 * Routes asynchronous results from login, account-binding and hashtag requests to the screen or
 * callback that asked for them. The single `target` field holds that receiver, and every static
 * handler in the companion casts it to the one type it expects: a hashtag presenter, an auth
 * result callback, or a particular login fragment. Each handler therefore needs `target` set to
 * the matching type before it runs. Each handler opens and closes a `TraceLogger` section under
 * one label, with its work in between. Handlers also read shared state from `EditorReport`,
 * `BindServiceProvider` and `FlowStateStore`, and most of them end by moving the target fragment
 * to its next page.
 */
package Y

import android.app.Application
import android.os.BaseBundle
import android.os.Bundle
import android.widget.CompoundButton
import app.ui.AuthResult4
import app.ui.AuthResultCallback2
import app.ui.BaseResponse3
import app.ui.BaseResponsePayload
import app.ui.BindServiceProvider
import app.ui.Consumer2
import app.ui.CountDownTimer3
import app.ui.CreatePasswordSettingsHolder
import app.ui.Disposable8
import app.ui.EditorReport
import app.ui.AccountListener2
import app.ui.AccountUserServiceImpl
import app.ui.CodedException
import app.ui.FlowStateStore
import app.ui.HashTagPresenter
import app.ui.LoginEvent
import app.ui.LoginFlowInfo
import app.ui.LoginResponse2
import app.ui.LoginTracker2
import app.ui.NextPageType
import app.ui.ParamItem
import app.ui.ResponseWrapper3
import app.ui.ServiceLocator32
import app.ui.StepHolder
import app.ui.StringBuilderUtils
import app.ui.TraceLogger
import app.ui.ToastBuilder2
import app.ui.EnterAction
import app.ui.ViewUtils5
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.ss.android.ugc.aweme.IAccountUserService
import com.ss.android.ugc.aweme.account.bind.BindPhoneCodeVerifyFragment
import com.ss.android.ugc.aweme.account.login.v2.ui.experiment.SMSPermissionCheckboxExp
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.CreatePasswordFragment
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.EmailLinkVerifyFragment
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputCodeFragment
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputCodeFragmentV2
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputPhoneFragment
import com.ss.android.ugc.aweme.account.oneclicklogin.IOneClickLoginService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.gamora.editor.recommendhashtag.RecommendHashtagResponse
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONObject

/**
 * A `Consumer2` whose behaviour lives entirely in the static companion handlers, each of which
 * receives this instance and reads its `target`.
 */
class ConsumerDispatcher4 : Consumer2 {
    /**
     * Receiver of the result, set by whoever builds the dispatcher. Only the `AuthResultCallback2`
     * handlers cast it with a nullable cast and `?.`, so a null target makes them do nothing.
     * Every other handler throws if the target is null or of another type.
     */
    @JvmField
    var target: Any? = null

    companion object {
        @JvmStatic
        fun onHashtagRequestError(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("HorizontalHashTagListModule@827d.<init>\$1\$3")
            val error = value as Throwable
            // Error code 1007 falls back to the cached hashtag response
            if (error is CodedException && error.getErrorCode() == 1007L) {
                val response: RecommendHashtagResponse? = EditorReport.cachedResponse
                if (response != null) {
                    (dispatcher.target as HashTagPresenter).bindResponse(response)
                    val presenter = dispatcher.target as HashTagPresenter
                    // The cache is read again, not reused from `response`, so the item list comes
                    // from whatever `cachedResponse` holds at this moment; if that is null, state
                    // 1 is reported with null items.
                    val latestResponse: RecommendHashtagResponse? = EditorReport.cachedResponse
                    presenter.updateState(1, if (latestResponse != null) latestResponse.items else null)
                } else {
                    (dispatcher.target as HashTagPresenter).resetResponse()
                    (dispatcher.target as HashTagPresenter).updateState(2, null)
                }
            } else {
                (dispatcher.target as HashTagPresenter).resetResponse()
                (dispatcher.target as HashTagPresenter).updateState(2, null)
            }
            // The pending request is disposed only after the state update, and only if it exists
            // and is still live; a second dispose is skipped by the `isDisposed` check.
            val disposable: Disposable8? = (dispatcher.target as HashTagPresenter).requestDisposable
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose()
            }
            TraceLogger.end("HorizontalHashTagListModule@827d.<init>\$1\$3")
        }

        @JvmStatic
        fun onVerifyPhoneForChangeError(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("VerifyPhoneForChangeFlowStep@df7b.handleAction\$2")
            val error = value as Throwable
            (dispatcher.target as AuthResultCallback2?)?.onError(error, false, null)
            TraceLogger.end("VerifyPhoneForChangeFlowStep@df7b.handleAction\$2")
        }

        @JvmStatic
        fun onInputEmailForBindError(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("InputEmailForBindFlowStep@dc9b.handleAction\$2")
            val error = value as Throwable
            (dispatcher.target as AuthResultCallback2?)?.onError(error, false, null)
            TraceLogger.end("InputEmailForBindFlowStep@dc9b.handleAction\$2")
        }

        @JvmStatic
        fun onVerifyPhoneForChangeSecondError(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("VerifyPhoneForChangeFlowStep@df7b.handleAction\$4")
            val error = value as Throwable
            (dispatcher.target as AuthResultCallback2?)?.onError(error, false, null)
            TraceLogger.end("VerifyPhoneForChangeFlowStep@df7b.handleAction\$4")
        }

        @JvmStatic
        fun onInputEmailForChangeSendCodeError(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("InputEmailForChangeFlowStep@e0.sendCode\$2")
            val error = value as Throwable
            (dispatcher.target as AuthResultCallback2?)?.onError(error, false, null)
            TraceLogger.end("InputEmailForChangeFlowStep@e0.sendCode\$2")
        }

        @JvmStatic
        fun onVerifyEmailBeforeChangeError(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("VerifyEmailBeforeChangeFlowStep@123.handleAction\$2")
            val error = value as Throwable
            (dispatcher.target as AuthResultCallback2?)?.onError(error, false, null)
            TraceLogger.end("VerifyEmailBeforeChangeFlowStep@123.handleAction\$2")
        }

        @JvmStatic
        fun onVerifyEmailBeforeChangeSuccess(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("VerifyEmailBeforeChangeFlowStep@123.handleAction\$3")
            (dispatcher.target as AuthResultCallback2?)?.onSuccess(null, false)
            TraceLogger.end("VerifyEmailBeforeChangeFlowStep@123.handleAction\$3")
        }

        @JvmStatic
        fun onVerifyEmailBeforeChangeSecondError(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("VerifyEmailBeforeChangeFlowStep@123.handleAction\$4")
            val error = value as Throwable
            (dispatcher.target as AuthResultCallback2?)?.onError(error, false, null)
            TraceLogger.end("VerifyEmailBeforeChangeFlowStep@123.handleAction\$4")
        }

        @JvmStatic
        fun onBindPhoneCodeValidated(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("BindPhoneCodeVerifyFragment@ebd9.onValidateCode\$1")
            val response = value as LoginResponse2
            // `BindPhoneCodeVerifyFragment` is read through its `InputCodeFragmentV2` type to get
            // the flow info and verified flag for tracking.
            val fragment: InputCodeFragmentV2 = dispatcher.target as BindPhoneCodeVerifyFragment
            val flowInfo: LoginFlowInfo = fragment.flowInfo
            val verified: Boolean = fragment.isVerified
            // Tracking runs before any null checks, so it happens even when the response carries
            // no data or no user is signed in.
            LoginTracker2.trackFlow(flowInfo, verified)
            val responseWrapper: ResponseWrapper3? = response.data as ResponseWrapper3?
            val user: User? = BindServiceProvider.getCurrentUser()
            // The user record is touched only when both a current user and a response wrapper
            // exist; otherwise the code goes straight to the checkbox check.
            if (user != null && responseWrapper != null) {
                // `params` must be a `HashMap`, or the cast throws. A missing "mobile" entry
                // yields "". The string is null only when the entry exists with a null value.
                val param1 = (responseWrapper.authResult.params as HashMap<*, *>)["mobile"] as ParamItem?
                val paramStr1: String? = if (param1 != null) param1.value else ""
                user.setPhoneBinded(true)
                user.setBindPhone(paramStr1)
                // The account service receives the new auth result only when its count is
                // positive, so a count of 0 leaves the service copy as it was.
                if (responseWrapper.authResult.count > 0L) {
                    val userService: IAccountUserService = BindServiceProvider.getAccountUserService()
                    val authResult: AuthResult4 = responseWrapper.authResult
                    (userService as AccountUserServiceImpl).updateServiceUserInfo(authResult, null, false)
                }

                // Event 7 is posted with the phone string and the formatted uids. The event is
                // skipped only when the mobile value itself was null.
                if (paramStr1 != null) {
                    BindServiceProvider.postEvent(
                        7,
                        1,
                        LoginEvent(paramStr1, ViewUtils5.format(responseWrapper.authResult.uids))
                    )
                }
            }

            // When this check box is present and checked, one-click authorization is launched for
            // sign-up with the fragment's entry source and method. It is skipped if no
            // `IOneClickLoginService` is found.
            val checkBox: CompoundButton? = (dispatcher.target as BindPhoneCodeVerifyFragment).codeInputView
            if (checkBox != null && checkBox.isChecked()) {
                val service = pluggableSpi(IOneClickLoginService::class.java)
                if (service != null) {
                    service.launchAuthorization(
                        EnterAction.SIGN_UP,
                        (dispatcher.target as BindPhoneCodeVerifyFragment).getEnterFrom(),
                        (dispatcher.target as BindPhoneCodeVerifyFragment).getEnterMethod(),
                        null,
                        null
                    )
                }
            }

            // A fresh `Bundle` is used when the fragment has no arguments. That bundle reaches the
            // next page only through `goToPage`.
            var args = (dispatcher.target as BindPhoneCodeVerifyFragment).getArguments()
            if (args == null) {
                args = Bundle()
            }

            // `previous_page` records the fragment's current page, so the next screen knows where
            // the user came from.
            args.putInt("next_page", NextPageType.OPTIONAL_SIGNUP_PAGES.getValue())
            args.putInt("previous_page", (dispatcher.target as BindPhoneCodeVerifyFragment).getCurrentPage().getValue())
            (dispatcher.target as BindPhoneCodeVerifyFragment).goToPage(args)
            TraceLogger.end("BindPhoneCodeVerifyFragment@ebd9.onValidateCode\$1")
        }

        @JvmStatic
        fun onVerifyEmailCodeForBindError(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("VerifyEmailCodeForBindFlowStep@1a06.handleAction\$2")
            val error = value as Throwable
            (dispatcher.target as AuthResultCallback2?)?.onError(error, false, null)
            TraceLogger.end("VerifyEmailCodeForBindFlowStep@1a06.handleAction\$2")
        }

        @JvmStatic
        fun onVerifyEmailCodeForBindSecondError(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("VerifyEmailCodeForBindFlowStep@1a06.handleAction\$4")
            val error = value as Throwable
            (dispatcher.target as AuthResultCallback2?)?.onError(error, false, null)
            TraceLogger.end("VerifyEmailCodeForBindFlowStep@1a06.handleAction\$4")
        }

        @JvmStatic
        fun onVerifyEmailCodeForChangeError(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("VerifyEmailCodeForChangeFlowStep@8af6.handleAction\$2")
            val error = value as Throwable
            (dispatcher.target as AuthResultCallback2?)?.onError(error, false, null)
            TraceLogger.end("VerifyEmailCodeForChangeFlowStep@8af6.handleAction\$2")
        }

        @JvmStatic
        fun onVerifyEmailCodeForChangeSecondError(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("VerifyEmailCodeForChangeFlowStep@8af6.handleAction\$6")
            val error = value as Throwable
            (dispatcher.target as AuthResultCallback2?)?.onError(error, false, null)
            TraceLogger.end("VerifyEmailCodeForChangeFlowStep@8af6.handleAction\$6")
        }

        @JvmStatic
        fun onPhoneSendCodeStarted(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("InputPhoneFragment@5d47.startSendCode\$3")
            (dispatcher.target as InputPhoneFragment).onCodeRequested(true)
            TraceLogger.end("InputPhoneFragment@5d47.startSendCode\$3")
        }

        @JvmStatic
        fun onResendCode(dispatcher: ConsumerDispatcher4, value: Any?) {
            // Asks for a new code with an empty SMS-permission string, the same value the SMS
            // handler below passes when its checkbox experiment is off. The handlers numbered up
            // to five behave identically.
            TraceLogger.begin("InputCodeFragment@cfdb.resendCode\$1")
            (dispatcher.target as InputCodeFragment).sendCodeRequest("")
            TraceLogger.end("InputCodeFragment@cfdb.resendCode\$1")
        }

        @JvmStatic
        fun onPhoneSendCodeSecondStart(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("InputPhoneFragment@5d47.startSendCode\$4")
            (dispatcher.target as InputPhoneFragment).onCodeRequested(true)
            TraceLogger.end("InputPhoneFragment@5d47.startSendCode\$4")
        }

        @JvmStatic
        fun onResendCodeSecond(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("InputCodeFragment@cfdb.resendCode\$2")
            (dispatcher.target as InputCodeFragment).sendCodeRequest("")
            TraceLogger.end("InputCodeFragment@cfdb.resendCode\$2")
        }

        @JvmStatic
        fun onResendCodeThird(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("InputCodeFragment@cfdb.resendCode\$3")
            (dispatcher.target as InputCodeFragment).sendCodeRequest("")
            TraceLogger.end("InputCodeFragment@cfdb.resendCode\$3")
        }

        @JvmStatic
        fun onResendCodeFourth(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("InputCodeFragment@cfdb.resendCode\$4")
            (dispatcher.target as InputCodeFragment).sendCodeRequest("")
            TraceLogger.end("InputCodeFragment@cfdb.resendCode\$4")
        }

        @JvmStatic
        fun onBindPhoneResendCode(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("BindPhoneCodeVerifyFragment@ebd9.resendCode\$1")
            (dispatcher.target as BindPhoneCodeVerifyFragment).requestCodeWhenReady()
            TraceLogger.end("BindPhoneCodeVerifyFragment@ebd9.resendCode\$1")
        }

        @JvmStatic
        fun onResendCodeFifth(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("InputCodeFragment@cfdb.resendCode\$5")
            (dispatcher.target as InputCodeFragment).sendCodeRequest("")
            TraceLogger.end("InputCodeFragment@cfdb.resendCode\$5")
        }

        @JvmStatic
        fun onSmsCodeSentForSignupOrLogin(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("InputCodeFragment@cfdb.sendSmsCodeForSignupOrLogin\$1")
            val smsRespSmsStatus = value as LoginResponse2?
            var receiveSms: String
            if (SMSPermissionCheckboxExp.showCheckbox()) {
                try {
                    // Builds a log line of the response and its SMS permission flag
                    val builder = StringBuilderUtils.obtain().append("InputCodeFragment.sendSmsCodeForSignup(")
                        .append(smsRespSmsStatus).append(")@@@[")
                    // If `data` is not a `BaseResponsePayload`, this cast throws and the catch
                    // below sends "".
                    val response: BaseResponse3? =
                        if (smsRespSmsStatus != null) smsRespSmsStatus.data as BaseResponsePayload? else null
                    val json: JSONObject? = response?.json
                    val data: JSONObject? =
                        if (json != null) JSONObjectProtectorUtils.getJSONObject(json, "data") else null
                    // `optString` gives an empty string when the key is absent, so the logged
                    // value is never null once `data` exists.
                    val loggedPermission: String? = data?.optString("has_sms_permission")
                    // The builder goes back to the pool after the closing bracket is appended.
                    StringBuilderUtils.release(builder.append(loggedPermission).append(']'))
                    // The response is parsed a second time to get the value actually forwarded.
                    // Example: a nested object {"has_sms_permission":"1"} forwards "1", and a
                    // missing "data" object forwards "".
                    val response2: BaseResponse3? =
                        if (smsRespSmsStatus != null) smsRespSmsStatus.data as BaseResponsePayload? else null
                    val json2: JSONObject? = response2?.json
                    val data2: JSONObject? =
                        if (json2 != null) JSONObjectProtectorUtils.getJSONObject(json2, "data") else null
                    receiveSms = data2?.optString("has_sms_permission") ?: ""
                } catch (e: Exception) {
                    receiveSms = ""
                }
            } else {
                receiveSms = ""
            }
            (dispatcher.target as InputCodeFragment).sendCodeRequest(receiveSms)
            TraceLogger.end("InputCodeFragment@cfdb.sendSmsCodeForSignupOrLogin\$1")
        }

        @JvmStatic
        fun onVoiceCodeSent(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("InputCodeFragment@cfdb.sendVoiceCode\$1")
            val activity = (dispatcher.target as InputCodeFragment).getActivity()
            val fragment = dispatcher.target as InputCodeFragment
            // The step key is the target account with "_voice" appended; account "abc" gives
            // "abc_voice", which keeps it apart from the SMS countdown key.
            val account = StringBuilderUtils.release(
                StringBuilderUtils.obtain().append(fragment.getTargetAccount()).append("_voice")
            )
            // The countdown lasts 60000 ms and ticks every 1000 ms, so 60 ticks. It is started
            // before it is stored, so the stored step is already running.
            val countDownStep = CountDownTimer3(60000L, 1000L, null)
            countDownStep.start()
            FlowStateStore.pushStep(activity, account, StepHolder(countDownStep), (dispatcher.target as InputCodeFragment).getFormView())
            TraceLogger.end("InputCodeFragment@cfdb.sendVoiceCode\$1")
        }

        @JvmStatic
        fun onEmailSignUpPasswordCreated(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("CreatePasswordFragment@cbc7.navigateToNextStepForEmailSignUp\$1")
            (dispatcher.target as CreatePasswordFragment).isNavigating = true
            BindServiceProvider.postEvent(13, 1, null)
            (dispatcher.target as CreatePasswordFragment).onPasswordCreated()
            val fragment = dispatcher.target as CreatePasswordFragment
            var args = fragment.getArguments()
            if (args == null) {
                args = Bundle()
            }

            args.putBoolean("email_signup", true)
            args.putBoolean("is_success", true)
            args.putInt("next_page", NextPageType.OPTIONAL_SIGNUP_PAGES.getValue())
            // `previous_page` is fixed to the email password page rather than read from the
            // fragment.
            args.putInt("previous_page", NextPageType.CREATE_PASSWORD_FOR_EMAIL.getValue())
            fragment.goToPage(args)
            TraceLogger.end("CreatePasswordFragment@cbc7.navigateToNextStepForEmailSignUp\$1")
        }

        @JvmStatic
        fun onPhonePasswordSet(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("CreatePasswordFragment@cbc7.setPasswordForPhone\$1")
            (dispatcher.target as CreatePasswordFragment).isNavigating = true
            if (!CreatePasswordSettingsHolder.getCreatePasswordSettings().enableCommonFlowActivity) {
                BindServiceProvider.postEvent(13, 1, null)
            }

            val args: BaseBundle? = (dispatcher.target as CreatePasswordFragment).getArguments()
            // Success is marked only if arguments exist, but the reads below need them: `!!`
            // throws when the fragment has none.
            args?.putBoolean("is_success", true)
            // Phone sign-up goes to the optional sign-up pages with the phone password page as
            // previous. Any other case goes to `FINISH` and leaves `previous_page` as it was.
            if ((dispatcher.target as CreatePasswordFragment).getArguments()!!.getBoolean("phone_signup")) {
                (dispatcher.target as CreatePasswordFragment).getArguments()!!.putInt(
                    "next_page",
                    NextPageType.OPTIONAL_SIGNUP_PAGES.getValue()
                )
                (dispatcher.target as CreatePasswordFragment).getArguments()!!.putInt(
                    "previous_page",
                    NextPageType.CREATE_PASSWORD_FOR_PHONE.getValue()
                )
                val fragment = dispatcher.target as CreatePasswordFragment
                fragment.goToPage(fragment.getArguments())
            } else {
                (dispatcher.target as CreatePasswordFragment).getArguments()!!.putInt(
                    "next_page",
                    NextPageType.FINISH.getValue()
                )
                val fragment = dispatcher.target as CreatePasswordFragment
                fragment.goToPage(fragment.getArguments())
            }
            TraceLogger.end("CreatePasswordFragment@cbc7.setPasswordForPhone\$1")
        }

        @JvmStatic
        fun onEmailLinkValidated(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("EmailLinkVerifyFragment@2352.validateCode\$2")
            val accountListener: List<AccountListener2?> = BindServiceProvider.listeners
            val application: Application = ServiceLocator32.application
            val toastBuilder = ToastBuilder2(application)
            toastBuilder.setText((dispatcher.target as EmailLinkVerifyFragment).getString(R.string.tv_))
            toastBuilder.show()
            val fragment = dispatcher.target as EmailLinkVerifyFragment
            val args = fragment.getArguments()
            fragment.continueFlow(args ?: Bundle())
            TraceLogger.end("EmailLinkVerifyFragment@2352.validateCode\$2")
        }

        @JvmStatic
        fun onEmailLinkValidatedSecond(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("EmailLinkVerifyFragment@2352.validateCode\$3")
            val accountListener: List<AccountListener2?> = BindServiceProvider.listeners
            val application: Application = ServiceLocator32.application
            val toastBuilder = ToastBuilder2(application)
            toastBuilder.setText((dispatcher.target as EmailLinkVerifyFragment).getString(R.string.tv_))
            toastBuilder.show()
            val fragment = dispatcher.target as EmailLinkVerifyFragment
            val args = fragment.getArguments()
            fragment.continueFlow(args ?: Bundle())
            TraceLogger.end("EmailLinkVerifyFragment@2352.validateCode\$3")
        }
    }
}
