/*
 * Routes asynchronous results from account login, signup, verification, binding and
 * password-change flows back to the screen or callback that started them. Each companion function
 * takes a dispatcher, casts its single `target` to the type that function expects, and reacts to
 * the delivered value, which is usually a server response, a result object or a Throwable. Every
 * function brackets its work with a TraceLogger begin/end pair using the same section name, so an
 * exception in between leaves that section open. The target is the only state; calling a function
 * whose cast does not match it throws ClassCastException.
 */
package Y

import android.os.Bundle
import app.ui.AccountBundleHelper
import app.ui.AccountRegistry
import app.ui.ActivityToastBuilder
import app.ui.ApiException
import app.ui.ApiSuccessResponse
import app.ui.AppGlobals
import app.ui.BundleUtils
import app.ui.CodeCountDownTimer
import app.ui.CountDownListener
import app.ui.DisposableBag
import app.ui.EmailCodeResult
import app.ui.EmailOtpResult
import app.ui.FlowStateStore
import app.ui.LoginFlowHelper
import app.ui.LoginHelper
import app.ui.LoginResponse
import app.ui.LoginTracker
import app.ui.NetworkErrorUtils
import app.ui.NextPageType
import app.ui.OneClickBindTracker
import app.ui.PasswordVerifyResult
import app.ui.PendingSignupHolder
import app.ui.PhoneCodeResult
import app.ui.PopupStateMachine
import app.ui.SendCodeTracker
import app.ui.SheetHelper
import app.ui.SmsCodePayload
import app.ui.StringBuilderUtils
import app.ui.StringChecks
import app.ui.SuccessSheetState
import app.ui.ToastBuilder
import app.ui.TraceLogger
import app.ui.ValueConsumer
import app.ui.VerifyTracker
import app.ui.VoiceCodeHelper
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.account.login.v2.base.BaseAccountFlowFragment
import com.ss.android.ugc.aweme.account.login.v2.ui.experiment.SMSPermissionCheckboxExp
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputCodeSheetFragment
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputPasswordFragment
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.PhoneCodeLoginVerifyOrBindFragment
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.PhoneLoginFragment
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.PhoneNon1pBindFragment
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.PhoneSignUpFragment
import com.ss.android.ugc.aweme.account.setpwd.BaseUpdatePasswordFragment
import com.ss.android.ugc.aweme.account.setpwd.EmailCodeChangePwdFragment
import com.ss.android.ugc.aweme.account.setpwd.PhoneChangePwdVerifyFragment
import com.ss.android.ugc.aweme.account.setpwd.VerifyPasswordFragment
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS589S0100000_27

/**
 * Holds the one object that the companion functions cast and act on; `target` is a mutable var, so
 * reassigning it changes what the next call operates on.
 */
open class ConsumerDispatcher4(
    @JvmField var target: Any?,
) : ValueConsumer {

    companion object {
        /**
         * Handles a successful code validation in the input-code sheet: tracks the input result,
         * records bind success and the checkbox state in the one-click-bind extra params, shows a
         * success toast, then dismisses the sheet with SuccessSheetState. The value is ignored.
         */
        @JvmStatic
        fun `accept$61`(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.beginSection("InputCodeSheetFragment@a55.onValidateCode$3")
            val fragment = dispatcher.target as InputCodeSheetFragment
            LoginTracker.trackInputResult(fragment.flowInfo, fragment.isDialogShowing)
            OneClickBindTracker.extraParams().put("is_success", "bind_success")
            val params = OneClickBindTracker.extraParams()
            val checkbox = fragment.oclCheckbox
            // Reports "is_checked" only when the checkbox exists and is checked; a missing
            // checkbox is logged the same as an unchecked one, as an empty string.
            params.put("ocl_checkbox_checked", if (checkbox != null && checkbox.isChecked) "is_checked" else "")
            val activity = fragment.activity
            // The activity is null once the fragment is detached; the toast is then skipped but
            // the sheet is still dismissed.
            if (activity != null) {
                val toast = ActivityToastBuilder(activity)
                toast.setText(fragment.getString(R.string.km2))
                toast.show()
            }
            val pnsPageId = TuxSheet._pnsPageId
            SheetHelper.setDismissState(fragment, SuccessSheetState)
            TraceLogger.endSection("InputCodeSheetFragment@a55.onValidateCode$3")
        }

        /**
         * Takes a LoginResponse and hands its passport ticket to the signup flow, marking the
         * fragment's arguments as handling a login after a failed 3p attempt.
         */
        @JvmStatic
        fun `accept$62`(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.beginSection("InputPasswordFragment@305b.onViewCreated$3$1")
            // optJSONObject returns null when the nested "data" object is absent, so the ticket
            // becomes null and is passed on as an empty string.
            val subResponse = (value as LoginResponse).response.data.optJSONObject("data")
            val ticket = subResponse?.optString("passport_ticket")
            val fragment = dispatcher.target as InputPasswordFragment
            // The flag is written before fillBundle adds the fragment's own state; with null
            // arguments both steps are skipped but the signup flow still launches.
            fragment.arguments?.apply {
                putBoolean("is_handling_login_after_failed_3p", true)
                fragment.fillBundle(this)
            }
            // The fragment is passed as both of the first two arguments, followed by the ticket,
            // the "handle" string and an AwS589S0100000_27 built from the fragment and 106.
            LoginFlowHelper.launchSignupFlow(
                fragment,
                fragment,
                ticket ?: "",
                "handle",
                AwS589S0100000_27(fragment, 106)
            )
            TraceLogger.endSection("InputPasswordFragment@305b.onViewCreated$3$1")
        }

        /**
         * Ignores the value and calls sendCode again on the verify-or-bind fragment.
         */
        @JvmStatic
        fun `accept$63`(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.beginSection("PhoneCodeLoginVerifyOrBindFragment@21a4.sendCode$1")
            (dispatcher.target as PhoneCodeLoginVerifyOrBindFragment).sendCode()
            TraceLogger.endSection("PhoneCodeLoginVerifyOrBindFragment@21a4.sendCode$1")
        }

        /**
         * Handles a send-code success on the phone login screen: logs the send with success true
         * and method "sms_verification", reads has_sms_permission when the SMS permission checkbox
         * experiment is on, stamps lastSendCodeTime and opens the SMS code screen.
         */
        @JvmStatic
        fun `accept$64`(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.beginSection("PhoneLoginFragment@bda3.startSendCode$3")
            val loginResponse = value as LoginResponse
            val fragment = dispatcher.target as PhoneLoginFragment
            LoginTracker.trackLoginSend(
                true, fragment.enterMethod, "sms_verification", 0, fragment.enterFrom,
                null, null, null, null, null
            )
            // Stays empty unless the experiment shows the checkbox, so goToSmsLogin gets "" both
            // when the experiment is off and when parsing fails.
            var hasSmsPermission = ""
            if (SMSPermissionCheckboxExp.showCheckbox()) {
                try {
                    // The log line has the form
                    // "PhoneLoginFragment.sendSmsCode(<response>)@@@[<permission>]"; the
                    // permission is read twice, once for this log and once for the result.
                    val builder = StringBuilderUtils.newBuilder().append("PhoneLoginFragment.sendSmsCode(")
                        .append(loginResponse).append(")@@@[")
                    // The cast to SmsCodePayload? throws if the response is another type, and the
                    // catch below turns that, or a getJSONObject failure, into an empty
                    // permission. Example: data {"data":{"has_sms_permission":"1"}} yields "1"; a
                    // missing key yields optString's empty default.
                    val loggedPermission = (loginResponse.response as SmsCodePayload?)?.data
                        ?.let { JSONObjectProtectorUtils.getJSONObject(it, "data") }
                        ?.optString("has_sms_permission")
                    StringBuilderUtils.logBuilder(builder.append(loggedPermission).append(']'))
                    hasSmsPermission = (loginResponse.response as SmsCodePayload?)?.data
                        ?.let { JSONObjectProtectorUtils.getJSONObject(it, "data") }
                        ?.optString("has_sms_permission") ?: ""
                } catch (e: Exception) {
                    hasSmsPermission = ""
                }
            }
            // Stamped on every success, whether or not the experiment branch ran.
            LoginTracker.lastSendCodeTime = System.currentTimeMillis()
            fragment.goToSmsLogin(true, hasSmsPermission, loginResponse.response.smsEnabled)
            TraceLogger.endSection("PhoneLoginFragment@bda3.startSendCode$3")
        }

        /**
         * Handles a successful phone-bind code validation: tracks the result, shows a toast
         * through the application context, so it needs no activity, stores the fragment's state
         * under "final_data" and proceeds.
         */
        @JvmStatic
        fun `accept$65`(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.beginSection("PhoneNon1pBindFragment@bc3a.onValidateCode$1")
            val fragment = dispatcher.target as PhoneNon1pBindFragment
            LoginTracker.trackInputResult(fragment.flowInfo, fragment.isDialogShowing)
            val registryEntries = AccountRegistry.entries
            val application = AppGlobals.application
            val toast = ToastBuilder(application)
            toast.setMessage(fragment.getString(R.string.fft))
            toast.show()
            // fillBundle writes into a fresh bundle that is merged into the arguments; when
            // arguments is null the merge is skipped and proceed receives a new empty Bundle
            // without that data.
            val finalBundle = Bundle()
            fragment.fillBundle(finalBundle)
            val arguments = fragment.arguments
            if (arguments != null) {
                BundleUtils.mergeBundleInto(arguments, finalBundle, "final_data")
            }

            fragment.proceed(
                fragment.arguments ?: Bundle()
            )
            TraceLogger.endSection("PhoneNon1pBindFragment@bc3a.onValidateCode$1")
        }

        /**
         * Signup counterpart of accept$64: records the send through SendCodeTracker with the page
         * type and smsEnabled flag, reads has_sms_permission the same way, stamps lastSendCodeTime
         * and opens the SMS signup screen.
         */
        @JvmStatic
        fun `accept$66`(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.beginSection("PhoneSignUpFragment@a8be.startSendCode$2")
            val loginResponse = value as LoginResponse
            val fragment = dispatcher.target as PhoneSignUpFragment
            SendCodeTracker.trackSendCode(
                0,
                fragment.enterMethod,
                fragment.enterFrom,
                fragment.pageType(),
                loginResponse.response.smsEnabled,
                32
            )
            // Empty unless the checkbox experiment is on and the payload parses, exactly as in
            // accept$64.
            var hasSmsPermission = ""
            if (SMSPermissionCheckboxExp.showCheckbox()) {
                try {
                    val builder = StringBuilderUtils.newBuilder().append("PhoneSignUpFragment.sendSmsCode(")
                        .append(loginResponse).append(")@@@[")
                    val loggedPermission = (loginResponse.response as SmsCodePayload?)?.data
                        ?.let { JSONObjectProtectorUtils.getJSONObject(it, "data") }
                        ?.optString("has_sms_permission")
                    StringBuilderUtils.logBuilder(builder.append(loggedPermission).append(']'))
                    hasSmsPermission = (loginResponse.response as SmsCodePayload?)?.data
                        ?.let { JSONObjectProtectorUtils.getJSONObject(it, "data") }
                        ?.optString("has_sms_permission") ?: ""
                } catch (e: Exception) {
                    hasSmsPermission = ""
                }
            }
            LoginTracker.lastSendCodeTime = System.currentTimeMillis()
            fragment.navigateToSmsSignUp(true, hasSmsPermission, loginResponse.response.smsEnabled)
            TraceLogger.endSection("PhoneSignUpFragment@a8be.startSendCode$2")
        }

        /**
         * Ignores the value and requests a voice code for the current flow key and the fragment's
         * login scene.
         */
        @JvmStatic
        fun `accept$67`(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.beginSection("AvailableLoginOptionsHelper@fdca.sendVoiceCode$2")
            val fragment = dispatcher.target as BaseAccountFlowFragment
            val activity = fragment.activity
            val flowKey = FlowStateStore.currentFlowKey()
            // 60 second countdown ticking every second
            val countDown = CodeCountDownTimer(60000L, 1000L, null)
            // The timer is started before the request, so the listener wraps an already running
            // countdown.
            countDown.start()
            VoiceCodeHelper.sendVoiceCode(activity, flowKey, CountDownListener(countDown), fragment.loginScene())
            TraceLogger.endSection("AvailableLoginOptionsHelper@fdca.sendVoiceCode$2")
        }

        /**
         * Continues email-OTP signup only when result.authResult is non-null; otherwise only the
         * trace section runs.
         */
        @JvmStatic
        fun `accept$68`(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.beginSection("EmailOTPCodeValidationHelper@1f81.handleSignupCodeValidation$3")
            val result = value as EmailOtpResult
            val fragment = dispatcher.target as BaseAccountFlowFragment
            if (result.authResult != null) {
                // Set before startFlow so the flag is already in the arguments when the flow
                // begins; skipped if the arguments are null.
                fragment.arguments?.putBoolean("email_otp_signup", true)

                LoginHelper.startFlow(
                    fragment,
                    fragment,
                    fragment.loginScene(),
                    fragment.nextPageType(),
                    null,
                    result.authResult
                )
                // A pending signup is cleared only after the flow has been started, and only if
                // one exists.
                if (PendingSignupHolder.hasPending()) {
                    PendingSignupHolder.pending = null
                }
            }
            TraceLogger.endSection("EmailOTPCodeValidationHelper@1f81.handleSignupCodeValidation$3")
        }

        /**
         * Success path of the cloud-token request: the target is a one-argument function that
         * receives the token string.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun `accept$69`(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.beginSection("OneClickLoginService@601d.enableCloudToken\$disposable\$1")
            // optString returns an empty string when "cloud_token" is missing, so a missing or
            // empty token never invokes the callback.
            val cloudToken = (value as ApiSuccessResponse).data.optString("cloud_token")
            if (StringChecks.isNotEmpty(cloudToken)) {
                (dispatcher.target as Function1<Any?, *>).invoke(cloudToken)
            }
            TraceLogger.endSection("OneClickLoginService@601d.enableCloudToken\$disposable\$1")
        }

        /**
         * Ignores the value and disposes the DisposableBag held as the target.
         */
        @JvmStatic
        fun `accept$7`(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.beginSection("UpdateAttributionHook@fb30.run$2")
            (dispatcher.target as DisposableBag).dispose()
            TraceLogger.endSection("UpdateAttributionHook@fb30.run$2")
        }

        /**
         * Error path of the cloud-token request: the callback receives a number here, unlike the
         * String passed in accept$69.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun `accept$70`(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.beginSection("OneClickLoginService@601d.enableCloudToken\$disposable\$2")
            // An ApiException passes its errorCode; any other Throwable passes -1.
            val error = value as Throwable
            (dispatcher.target as Function1<Any?, *>).invoke((error as? ApiException)?.errorCode ?: -1)
            TraceLogger.endSection("OneClickLoginService@601d.enableCloudToken\$disposable\$2")
        }

        /**
         * Dismisses the popup target; the nullable cast lets a null target through without a call.
         */
        @JvmStatic
        fun `accept$71`(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.beginSection("PINSetupService@f7bb.showNonSkippableView$2")
            (dispatcher.target as PopupStateMachine?)?.dismiss()
            TraceLogger.endSection("PINSetupService@f7bb.showNonSkippableView$2")
        }

        /**
         * After a password submit: for CREATE_PASSWORD_FOR_1P the fragment's state is merged under
         * "final_data" and the flow continues; for any other page type a toast is shown and the
         * host activity is finished.
         */
        @JvmStatic
        fun `accept$72`(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.beginSection("BaseUpdatePasswordFragment@1cae.onSubmit$4")
            val fragment = dispatcher.target as BaseUpdatePasswordFragment
            if (fragment.currentPageType() == NextPageType.CREATE_PASSWORD_FOR_1P) {
                // Null arguments are replaced by a fresh Bundle that is merged into and passed to
                // proceed, so unlike accept$65 the final data still reaches proceed.
                val arguments = fragment.arguments ?: Bundle()
                val finalBundle = Bundle()
                fragment.fillBundle(finalBundle)
                BundleUtils.mergeBundleInto(arguments, finalBundle, "final_data")
                fragment.proceed(arguments)
            } else {
                val registryEntries = AccountRegistry.entries
                val application = AppGlobals.application
                val toast = ToastBuilder(application)
                toast.setMessage(fragment.getString(R.string.eom))
                toast.show()
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached.
                fragment.requireActivity().finish()
            }
            TraceLogger.endSection("BaseUpdatePasswordFragment@1cae.onSubmit$4")
        }

        /**
         * Email-code verification for a password change: stores the ticket in the arguments, sets
         * next_page to CHANGE_PASSWORD and platform "email", then proceeds.
         */
        @JvmStatic
        fun `accept$73`(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.beginSection("EmailCodeChangePwdFragment@f746.onValidateCode$2")
            val result = value as EmailCodeResult
            val fragment = dispatcher.target as EmailCodeChangePwdFragment
            LoginTracker.trackInputResult(fragment.flowInfo, fragment.isDialogShowing)
            AccountBundleHelper.putAccountData(fragment.arguments, result.ticket)
            // The !! throws NullPointerException when the fragment has no arguments;
            // putAccountData above has already received the same possibly null reference.
            val arguments = fragment.arguments!!
            arguments.putInt("next_page", NextPageType.CHANGE_PASSWORD.value)
            BundleUtils.putString("platform", "email", arguments)
            fragment.proceedWith(arguments)
            TraceLogger.endSection("EmailCodeChangePwdFragment@f746.onValidateCode$2")
        }

        /**
         * Phone variant of accept$73; the only difference is platform "phone".
         */
        @JvmStatic
        fun `accept$74`(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.beginSection("PhoneChangePwdVerifyFragment@9f70.onValidateCode$2")
            val result = value as PhoneCodeResult
            val fragment = dispatcher.target as PhoneChangePwdVerifyFragment
            LoginTracker.trackInputResult(fragment.flowInfo, fragment.isDialogShowing)
            AccountBundleHelper.putAccountData(fragment.arguments, result.ticket)
            val arguments = fragment.arguments!!
            arguments.putInt("next_page", NextPageType.CHANGE_PASSWORD.value)
            BundleUtils.putString("platform", "phone", arguments)
            fragment.proceedWith(arguments)
            TraceLogger.endSection("PhoneChangePwdVerifyFragment@9f70.onValidateCode$2")
        }

        /**
         * Password verification success: tracks the verify click and the result with the entered
         * password, puts the ticket into a new bundle merged under "final_data", then proceeds
         * with the arguments.
         */
        @JvmStatic
        fun `accept$75`(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.beginSection("VerifyPasswordFragment@c501.onViewCreated$7$3")
            val result = value as PasswordVerifyResult
            val fragment = dispatcher.target as VerifyPasswordFragment

            VerifyTracker.trackVerifyClick(fragment.passwordText(), "password", true)
            VerifyTracker.trackVerifyResult(
                1,
                null,
                fragment.enterFrom,
                fragment.enterMethod,
                fragment.passwordText(),
                "password",
                fragment.agreementCheckbox().isChecked
            )

            // Both let blocks are skipped when the arguments are null, so nothing is merged and
            // proceed is never called.
            fragment.arguments?.let {
                val bundle = Bundle()
                AccountBundleHelper.putAccountData(bundle, result.ticket)
                BundleUtils.mergeBundleInto(it, bundle, "final_data")
            }
            fragment.arguments?.let {
                fragment.proceed(it)
            }
            TraceLogger.endSection("VerifyPasswordFragment@c501.onViewCreated$7$3")
        }

        /**
         * Verification failure: the fragment shows an error that depends on whether the Throwable
         * is a network error, with false as the second argument.
         */
        @JvmStatic
        fun `accept$76`(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.beginSection("VerifyPasswordFragment@c501.onViewCreated$9$2")
            val error = value as Throwable
            (dispatcher.target as VerifyPasswordFragment).showError(
                NetworkErrorUtils.isNetworkError(error), false
            )
            TraceLogger.endSection("VerifyPasswordFragment@c501.onViewCreated$9$2")
        }
    }
}
