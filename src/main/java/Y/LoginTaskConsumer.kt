/*
 * Routes the results and errors of many separate account, sign-up, password, push and
 * series-management requests through one Consumer2 class. Each instance carries an integer type
 * that picks one branch of accept, a target that the branch casts to the object it needs, and a
 * source string that the branch uses as an email, password, label or message. A caller builds the
 * instance with the matching type and target before handing it over, and accept later casts the
 * incoming value and passes it on to trackers, stores, fragments or view models. Each numbered
 * branch wraps its work in TraceLogger.begin and end calls that share one label.
 */
package Y

import app.ui.AccountConfig
import app.ui.AccountFlowHost
import app.ui.ActionGate
import app.ui.ApiException6
import app.ui.AppContextHolder
import app.ui.BackupReporter
import app.ui.BindEmailReporter
import app.ui.BindServiceProvider
import app.ui.ClickTracker6
import app.ui.Consumer2
import app.ui.DeferredValue2
import app.ui.DialogFlag2
import app.ui.Disposable
import app.ui.EmailCheckResponse
import app.ui.EmailCodeResult2
import app.ui.EmailCodeUtils
import app.ui.EmailSignUpHandler
import app.ui.FeatureFlags131
import app.ui.InterestSaver
import app.ui.LoginEventReporter
import app.ui.LoginHelper2
import app.ui.LoginResponse2
import app.ui.LoginScene
import app.ui.LoginTracker
import app.ui.LoginTracker2
import app.ui.NextPageType
import app.ui.ParamsBuilder
import app.ui.PasswordResetResponse
import app.ui.PasswordSubmitResponse
import app.ui.PhoneLoginHelper
import app.ui.RegionGate
import app.ui.ResetResponse
import app.ui.ScenePageHost
import app.ui.SignupPhoneViewHolder
import app.ui.SignupResponse
import app.ui.SleepHourPushHandler
import app.ui.StringBuilderUtils
import app.ui.ToastBuilder2
import app.ui.TraceLogger
import app.ui.ValueBox
import app.ui.ViewUtils5

import android.os.Bundle
import android.widget.CompoundButton

import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.ss.android.ugc.aweme.account.login.auth.SignupViewModel
import com.ss.android.ugc.aweme.account.login.v2.base.AvailableWaysViewModel
import com.ss.android.ugc.aweme.account.login.v2.ui.experiment.SMSPermissionCheckboxExp
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.BaseI18nLoginFragment
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.EmailLoginFragment
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.EmailSignUpFragment
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputEmailFragment
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputPasswordFragment
import com.ss.android.ugc.aweme.account.setpwd.BaseUpdatePasswordFragment
import com.ss.android.ugc.aweme.account.verify.ConfirmEmailFragment
import com.ss.android.ugc.aweme.model.CreatorCollectionDetailResponse
import com.ss.android.ugc.aweme.model.UpdatedVideosResponse
import com.ss.android.ugc.aweme.paidcontent.viewmodel.SeriesPostViewModel
import com.ss.android.ugc.aweme.series.manage.viewmodel.ManageSeriesViewModel
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AwS135S1100000_27
import kotlin.jvm.internal.AwS169S1100000_27
import kotlin.jvm.internal.AwS589S0100000_27
import kotlin.jvm.internal.AwS72S1000000_27

/**
 * Shared consumer for several callbacks; [type] selects which callback runs,
 * [target] and [source] hold the values it captured.
 */
open class LoginTaskConsumer(var target: Any?, var source: String, val type: Int) : Consumer2 {
    /**
     * Wraps an AccountFlowHost with an empty source, so any branch that reads source gets an empty
     * string from an instance built this way.
     */
    constructor (host: AccountFlowHost, type: Int) : this(host as Any?, "", type)

    /**
     * Fixes source to exactly "phone", the value branch 9 compares against to choose the phone
     * reset page over the email one.
     */
    constructor (fragment: InputPasswordFragment, type: Int) : this(
        fragment as Any?,
        "phone",
        type
    )

    /**
     * Keeps the caller's string as source; branches 9 to 12 cast target to
     * BaseUpdatePasswordFragment and read source as a channel name or toast text.
     */
    constructor (
        fragment: BaseUpdatePasswordFragment,
        str: String,
        type: Int
    ) : this(fragment as Any?, str, type)

    /**
     * Casts both result and target to the types the selected branch expects. A type that does not
     * match the constructor used fails at its first cast with ClassCastException, and a type
     * outside 0 to 21 reaches the empty else branch and does nothing.
     */
    final override fun accept(result: Any) {
        when (type) {
            0 -> {
                // Type 0 handles a successful send-code response for phone sign-up and opens the
                // next sign-up route.
                TraceLogger.begin("SMSInputViewHolderV2@22b.sendCode\$1")
                val loginResponse = result as LoginResponse2
                val smsInputViewModelV2: SignupViewModel =
                    (target as SignupPhoneViewHolder).signupViewModel
                // Stores tracking parameters built from the response data on the sign-up view
                // model, so events the view model reports later can carry them.
                smsInputViewModelV2.extraEtParams = LoginTracker.buildEventParams(loginResponse.data)
                val viewType = SignupPhoneViewHolder.pageType
                // Reports the send-code event with result 0 and the account from the response,
                // together with the view model's entry context.
                LoginEventReporter.reportSendCode(
                    0,
                    smsInputViewModelV2.getEnterFrom(),
                    smsInputViewModelV2.getEnterMethod(),
                    smsInputViewModelV2.getSignupSource(),
                    loginResponse.data.account,
                    64
                )
                // Gives the has_sms_permission string from the data object inside the response's
                // raw JSON, but only while the SMS checkbox experiment shows the checkbox. With
                // the experiment off, a null response, JSON or data object, or any exception
                // during extraction, the value is an empty string.
                val jsonObject =
                    if (SMSPermissionCheckboxExp.showCheckbox()) {
                        try {
                            // Fills a pooled builder with the response and the extracted value,
                            // then returns it through StringBuilderUtils.release.
                            val builder = StringBuilderUtils.obtain().append("SMSInputViewHolderV2.sendCode(")
                                .append(loginResponse).append(")@@@[")
                            val loggedResponse = loginResponse.data as SignupResponse?
                            val loggedPermission = loggedResponse?.rawJson
                                ?.let { JSONObjectProtectorUtils.getJSONObject(it, "data") }
                                ?.optString("has_sms_permission")
                            StringBuilderUtils.release(builder.append(loggedPermission).append(']'))
                            val response = loginResponse.data as SignupResponse?
                            response?.rawJson
                                ?.let { JSONObjectProtectorUtils.getJSONObject(it, "data") }
                                ?.optString("has_sms_permission") ?: ""
                        } catch (e: Exception) {
                            ""
                        }
                    } else ""

                // Records the send time in LoginTracker2 before the route opens.
                LoginTracker2.sendCodeTime = System.currentTimeMillis()
                (target as SignupPhoneViewHolder).openSignupRoute(
                    loginResponse.data.account, true, jsonObject, source
                )

                TraceLogger.end("SMSInputViewHolderV2@22b.sendCode\$1")
            }

            // Type 1 handles an error from the save-info dialog safety check, then runs the stored
            // callback.
            1 -> {
                TraceLogger.begin("SaveInfoDialogHelper@9dc6.tryShowOclDialogWithSafetyCheck\$4")
                val throwable = result as Throwable
                // Only ApiException6 errors are reported, with their code and the source label.
                // Any other throwable skips the report but still runs the callback and clears the
                // flag.
                if (throwable is ApiException6) {
                    val arg1 = source
                    val errorCode = throwable.errorCode
                    val helper = ClickTracker6
                    helper.reportError(
                        errorCode,
                        arg1,
                        false
                    )
                }
                (target as () -> Unit).invoke()
                // Cleared after the callback returns, so an exception thrown by the callback
                // leaves DialogFlag2.isShowing set.
                DialogFlag2.isShowing = false

                TraceLogger.end("SaveInfoDialogHelper@9dc6.tryShowOclDialogWithSafetyCheck\$4")
            }

            // Type 2 handles a successful re-upload of interest data.
            2 -> {
                TraceLogger.begin("ISCompensateHelper@12dd.tryReUpload\$1")
                // Disposes whatever Disposable the shared ValueBox holds; a null element is
                // skipped.
                val disposable = (target as ValueBox).element as Disposable?
                disposable?.dispose()
                // Clears the failure flag and sets the success flag in storage, then mirrors
                // success in InterestSaver.uploadSucceeded.
                val keyValueStorage = InterestSaver.storage()
                keyValueStorage.storeBoolean("upload_failed", false)
                (InterestSaver.storage()).storeBoolean("upload_success", true)
                InterestSaver.uploadSucceeded = true
                val helper = BackupReporter.instance
                val params = ParamsBuilder()
                // putInt takes the value before the key, so this writes request_status = 1.
                params.putInt(
                    1, "request_status"
                )
                // The source string becomes source_method after going through putSanitized.
                params.putSanitized("source_method", source)
                // Sends the collected parameters under the event name interest_post_backup.
                helper.report(
                    params, "interest_post_backup"
                )

                TraceLogger.end("ISCompensateHelper@12dd.tryReUpload\$1")
            }

            // Type 3 reports an API error from the quick-login continuation for sign-up.
            3 -> {
                TraceLogger.begin("NetworkHelper@8b8f.quickLoginContinueForSignup\$1")
                val exception = result as ApiException6
                val errorCode = exception.errorCode
                val str = source
                val host = target as AccountFlowHost
                val mobParams = host.mobParams
                // Makes the same call as branch 6 except for the leading flag, which is true here
                // and false there.
                LoginTracker.reportError(
                    true, errorCode, str, mobParams, null
                )

                TraceLogger.end("NetworkHelper@8b8f.quickLoginContinueForSignup\$1")
            }

            // Type 4 reports a successful email bind without verification.
            4 -> {
                TraceLogger.begin("NetworkHelper@8b8f.bindEmailWithoutVerify\$2")
                val host = target as AccountFlowHost
                val eventPage = host.mobParams.getEventPage()
                val str = "email"
                val host2 = target as AccountFlowHost
                val eventSource = host2.mobParams.getEventSource()
                // Success is reported with code 0, channel "email" and no error message, along
                // with the host's event page, event source and the source string.
                BindEmailReporter.reportBindResult(
                    0,
                    eventPage,
                    str,
                    null,
                    null,
                    null,
                    eventSource,
                    source
                )

                TraceLogger.end("NetworkHelper@8b8f.bindEmailWithoutVerify\$2")
            }

            // Type 5 reports a failed email bind.
            5 -> {
                TraceLogger.begin("NetworkHelper@8b8f.bindEmailWithoutVerify\$3")
                val exception = result as ApiException6
                val host = target as AccountFlowHost
                val eventPage = host.mobParams.getEventPage()
                // Same report as branch 4, but carries the exception's error code and message in
                // place of 0 and null.
                BindEmailReporter.reportBindResult(
                    exception.errorCode,
                    eventPage,
                    "email",
                    exception.errorMsg,
                    null,
                    null,
                    (target as AccountFlowHost).mobParams.getEventSource(),
                    source
                )

                TraceLogger.end("NetworkHelper@8b8f.bindEmailWithoutVerify\$3")
            }

            // Type 6 reports an API error from the password ticket login, using false as the
            // leading flag.
            6 -> {
                TraceLogger.begin("NetworkHelper@8b8f.loginTicketByPwd\$3")
                val exception = result as ApiException6
                val errorCode = exception.errorCode
                val str = source
                val host = target as AccountFlowHost
                val mobParams = host.mobParams
                LoginTracker.reportError(
                    false, errorCode, str, mobParams, null
                )

                TraceLogger.end("NetworkHelper@8b8f.loginTicketByPwd\$3")
            }

            // Type 7 handles a sent email code for OTP sign-up.
            7 -> {
                TraceLogger.begin("EmailOTPSignupCodeVerifyFragment\$Companion@6e1c.sendEmailCodeForOTPSignup\$1")
                val loginResponse2 = result as LoginResponse2
                // Saves the code result under the source email before the callback runs.
                EmailCodeUtils.saveCodeResult(
                    source, loginResponse2.data as EmailCodeResult2
                )
                (target as () -> Unit).invoke()

                TraceLogger.end("EmailOTPSignupCodeVerifyFragment\$Companion@6e1c.sendEmailCodeForOTPSignup\$1")
            }

            // Type 8 handles the email availability check on the sign-up page and chooses the next
            // page.
            8 -> {
                TraceLogger.begin("EmailSignUpFragment@d30.checkEmail\$1")
                val emailCheckResponse = result as EmailCheckResponse
                val emailSignUpFragment1 =
                    target as EmailSignUpFragment
                // Saves the email on the fragment before any branch below navigates away.
                PhoneLoginHelper.saveEmail(emailSignUpFragment1, source)
                // Builds a pooled "<email> is available" or "<email> is not available" message,
                // then releases the builder.
                val builder = StringBuilderUtils.obtain().append(source).append(" is ")
                val arg3: String
                // A registeredStatus of 1 marks the email as already taken; every other value
                // counts as available.
                arg3 = if (emailCheckResponse.registeredStatus == 1) {
                    "not available"
                } else {
                    "available"
                }
                StringBuilderUtils.release(builder.append(arg3))
                // For a taken email the flow moves to the email password login page.
                if (emailCheckResponse.registeredStatus == 1) {
                    val fragment = target as EmailSignUpFragment
                    val arguments = fragment.arguments ?: Bundle()
                    arguments.putInt(
                        "next_page", NextPageType.EMAIL_PASSWORD_LOGIN.value
                    )
                    val obj3 = target as BaseI18nLoginFragment
                    // The fragment adds its own values to the bundle before navigation reads it.
                    obj3.fillArguments(arguments)
                    fragment.navigateToNextPage(arguments)
                } else {
                    // Opens the create-password page only when all three hold: FeatureFlags131 is
                    // off, passwordlessStatus is not 1, and passwordlessSignup is false. For
                    // example, flag off, status 0 and config false leads to the password page,
                    // while status 1 sends the flow through ActionGate.
                    if (!FeatureFlags131.isEnabled() && emailCheckResponse.passwordlessStatus != 1 &&
                        !(AccountConfig.passwordlessSignup.value as Boolean)
                    ) {
                        val fragment = target as EmailSignUpFragment
                        val arguments = fragment.arguments ?: Bundle()
                        arguments.putInt(
                            "next_page", NextPageType.CREATE_PASSWORD_FOR_EMAIL.value
                        )
                        val obj4 = target as BaseI18nLoginFragment
                        obj4.fillArguments(arguments)
                        fragment.navigateToNextPage(arguments)
                    } else {
                        val fragment = target as EmailSignUpFragment
                        val email = source
                        // Passes the fragment as both of the first two arguments, along with the
                        // email, the "user_click" label and an AwS169S1100000_27 built from the
                        // fragment and email.
                        ActionGate.checkAndRun(
                            fragment,
                            fragment,
                            email,
                            "user_click",
                            AwS169S1100000_27(
                                fragment,
                                email,
                                11
                            )
                        )
                    }
                    // After either path for an available email, records the consent checkbox
                    // state. The result is false when the checkbox is hidden, the content view is
                    // null or the view is not found.
                    val fragment = target as EmailSignUpFragment
                    val contentView = fragment.contentView
                    val checked =
                        if (fragment.showConsentCheckbox && contentView != null) {
                            contentView.findViewById<CompoundButton>(R.id.signup_consent_checkbox)?.isChecked ?: false
                        } else {
                            false
                        }
                    RegionGate.consentChecked = checked
                }
                val enterMethod = (target as EmailSignUpFragment).getEnterMethod()
                val enterFrom = (target as EmailSignUpFragment).getEnterFrom()
                val j = (target as EmailSignUpFragment).getEnterType()
                // Reports the check outcome on every path, with the taken flag, 0, the fragment's
                // entry context and "email".
                LoginTracker2.reportEmailCheck(
                    emailCheckResponse.registeredStatus == 1, 0, enterMethod, enterFrom, "email", j, null
                )

                TraceLogger.end("EmailSignUpFragment@d30.checkEmail\$1")
            }

            // Type 9 handles a forced password change: it shows a hint toast and opens the
            // matching reset page.
            9 -> {
                TraceLogger.begin("BaseUpdatePasswordFragment@1cae.forceChangePassword\$1")
                val resetResponse = result as ResetResponse
                val listeners = BindServiceProvider.listeners
                val application = AppContextHolder.application
                // Takes the hint text from the fragment's activity; requireActivity throws if the
                // fragment is detached.
                val helper = ToastBuilder2(application)
                helper.setText(
                    (target as BaseUpdatePasswordFragment).requireActivity()
                        .getString(R.string.force_change_password_hint)
                )
                helper.show()
                val fragment = target as BaseUpdatePasswordFragment
                val scene = LoginScene.LOGIN
                // Only the exact string "phone" selects the phone reset page; any other source,
                // including an empty one, selects the email reset page.
                val pageExtra: NextPageType =
                    if (source == "phone") NextPageType.RESET_PASSWORD_FOR_PHONE else NextPageType.RESET_PASSWORD_FOR_EMAIL
                val loginParams = resetResponse.loginParams
                // Opens the page in the LOGIN scene, with the fragment as both of its first two
                // arguments and the login params from the response.
                LoginHelper2.openPage(
                    fragment,
                    fragment,
                    scene,
                    pageExtra,
                    null,
                    loginParams
                )

                TraceLogger.end("BaseUpdatePasswordFragment@1cae.forceChangePassword\$1")
            }

            // Type 10 ignores result and continues with the ticket held in source.
            10 -> {
                TraceLogger.begin("BaseUpdatePasswordFragment@1cae.handleConditionalTicket\$1")
                val fragment = target as BaseUpdatePasswordFragment
                fragment.continueWithTicket(source)

                TraceLogger.end("BaseUpdatePasswordFragment@1cae.handleConditionalTicket\$1")
            }

            // Type 11 handles a submitted password: it reports the response description with 8 and
            // 1, shows source as a toast, and finishes the activity.
            11 -> {
                TraceLogger.begin("BaseUpdatePasswordFragment@1cae.onSubmit\$2")
                val str = ((result as LoginResponse2).data as PasswordSubmitResponse).description
                BindServiceProvider.report(
                    8,
                    1,
                    str
                )
                val helper = ToastBuilder2(AppContextHolder.application)
                helper.setText(source)
                helper.show()
                (target as BaseUpdatePasswordFragment).activity!!.finish()

                TraceLogger.end("BaseUpdatePasswordFragment@1cae.onSubmit\$2")
            }

            // Type 12 follows the same steps as type 11, but reads the description from a
            // PasswordResetResponse.
            12 -> {
                TraceLogger.begin("BaseUpdatePasswordFragment@1cae.onSubmit\$3")
                val str = ((result as LoginResponse2).data as PasswordResetResponse).description
                BindServiceProvider.report(
                    8,
                    1,
                    str
                )
                val helper = ToastBuilder2(AppContextHolder.application)
                helper.setText(source)
                helper.show()
                (target as BaseUpdatePasswordFragment).activity!!.finish()

                TraceLogger.end("BaseUpdatePasswordFragment@1cae.onSubmit\$3")
            }

            // Type 13 handles a sent confirm-email code: it stores the email and the code-sent
            // flag on the fragment, then moves to the email SMS verify page.
            13 -> {
                TraceLogger.begin("ConfirmEmailFragment@caf6.sendCode\$1")
                val confirmEmailFragment = target as ConfirmEmailFragment
                PhoneLoginHelper.saveEmail(confirmEmailFragment, source)
                PhoneLoginHelper.setCodeSent(confirmEmailFragment, true)
                // Throws if the fragment was created without arguments.
                val arguments = confirmEmailFragment.arguments!!
                arguments.putInt(
                    "next_page", NextPageType.EMAIL_SMS_VERIFY.value
                )
                confirmEmailFragment.navigateToNextPage(arguments)

                TraceLogger.end("ConfirmEmailFragment@caf6.sendCode\$1")
            }

            // Type 14 moves email sign-up to the SMS code page, carrying the password kept in
            // source.
            14 -> {
                TraceLogger.begin("EmailSignUpHandler@7826.handle\$2")
                val emailSignUpHandler = target as EmailSignUpHandler
                val emailSignUpFragment = emailSignUpHandler.host
                // Arguments come from the handler's fragment but navigation runs on its host. If
                // the fragment has no arguments, a fresh Bundle is filled and passed only to
                // navigateToNextPage.
                val arguments = emailSignUpHandler.fragment.arguments ?: Bundle()
                val source2 = source
                arguments.putBoolean("code_sent", true)
                arguments.putInt(
                    "next_page", NextPageType.EMAIL_SMS_SIGN_UP.value
                )
                // Stores the password from source in the bundle under "password".
                ViewUtils5.putString("password", source2, arguments)
                emailSignUpFragment.navigateToNextPage(arguments)

                TraceLogger.end("EmailSignUpHandler@7826.handle\$2")
            }

            // Type 15 ignores result and opens code verification for the email in source.
            15 -> {
                TraceLogger.begin("InputEmailFragment@5254.startSendCode\$1")
                (target as InputEmailFragment).goToCodeVerify(source, true)

                TraceLogger.end("InputEmailFragment@5254.startSendCode\$1")
            }

            // Type 16 handles a sent email OTP login code. It saves the result, fetches available
            // login ways when a ticket exists, and then navigates.
            16 -> {
                TraceLogger.begin("EmailLoginFragment@e10f.navigateToEmailOtpLoginNextPage\$1")
                val loginResponse = result as LoginResponse2
                EmailCodeUtils.saveCodeResult(source, loginResponse.data as EmailCodeResult2)
                val emailTicket = EmailCodeUtils.getTicket(loginResponse.data as EmailCodeResult2)
                // With no ticket, both the ticket storage and the fetch are skipped, but
                // navigation below still runs.
                if (emailTicket != null) {
                    val fragment = target as EmailLoginFragment
                    val str = source
                    val arguments = fragment.arguments
                    // When arguments are null the ticket is not stored, but the fetch still runs.
                    if (arguments != null) {
                        ViewUtils5.putString(
                            "passport_ticket", emailTicket, arguments
                        )
                    }
                    // Reads the AvailableWaysViewModel out of the fragment's DeferredValue2.
                    val value =
                        (fragment.viewModel as DeferredValue2).value as AvailableWaysViewModel
                    val enterFrom = fragment.getEnterFrom()
                    val enterMethod = fragment.getEnterMethod()
                    val enterType = fragment.getEnterType()
                    val enterSource = fragment.getEnterSource()
                    value.fetchAvailableWays(str, emailTicket, enterFrom, enterMethod, enterType, enterSource)
                }
                // Builds the next-page arguments from the email with true and navigates; this runs
                // whether or not a ticket was present.
                val nextPageArgs =
                    (target as EmailLoginFragment).buildNextPageArgs(source, true)
                (target as EmailLoginFragment).navigateToNextPage(nextPageArgs)

                TraceLogger.end("EmailLoginFragment@e10f.navigateToEmailOtpLoginNextPage\$1")
            }

            // Type 17 handles the response to unsetting a trailer video. A null video list sets an
            // AwS72S1000000_27 state built from source; a list sets an AwS589S0100000_27 state
            // built from the response.
            17 -> {
                TraceLogger.begin("ManageSeriesViewModel@fe83.unsetTrailerVideo\$2")
                val response = result as UpdatedVideosResponse
                if (response.videos == null) {
                    (target as ManageSeriesViewModel).setState(
                        AwS72S1000000_27(source, 12)
                    )
                } else {
                    (target as ManageSeriesViewModel).setState(
                        AwS589S0100000_27(response, 365)
                    )
                }

                TraceLogger.end("ManageSeriesViewModel@fe83.unsetTrailerVideo\$2")
            }

            // Type 18 handles a confirmed video deletion by setting state from the response and
            // source, then reloading the hierarchy.
            18 -> {
                TraceLogger.begin("ManageSeriesViewModel@fe83.onVideoDeleteConfirmed\$1\$2")
                val response = result as UpdatedVideosResponse
                (target as ManageSeriesViewModel).setState(
                    AwS135S1100000_27(response, source, 15)
                )
                // Runs after setState, so the reload starts from the state just set.
                ManageSeriesViewModel.loadHierarchy(target as ManageSeriesViewModel, false)

                TraceLogger.end("ManageSeriesViewModel@fe83.onVideoDeleteConfirmed\$1\$2")
            }

            // Type 19 handles the response to setting a trailer video. It mirrors branch 17,
            // choosing the state by whether the video list is null, but with different integer
            // arguments.
            19 -> {
                TraceLogger.begin("ManageSeriesViewModel@fe83.setTrailerVideo\$2")
                val response = result as UpdatedVideosResponse
                if (response.videos == null) {
                    (target as ManageSeriesViewModel).setState(
                        AwS72S1000000_27(source, 14)
                    )
                } else {
                    (target as ManageSeriesViewModel).setState(
                        AwS589S0100000_27(response, 372)
                    )
                }

                TraceLogger.end("ManageSeriesViewModel@fe83.setTrailerVideo\$2")
            }

            // Type 20 shows the sleep-hour push on the current activity.
            20 -> {
                TraceLogger.begin("SleepHourAction@3981.tryShowPush\$1")
                val pageHost = result as ScenePageHost
                val activity = pageHost.currentActivity()
                // With no current activity, or when canShow returns false, nothing is shown.
                if (activity != null) {
                    val sleepHourPushHandler = target as SleepHourPushHandler
                    if (sleepHourPushHandler.canShow()) {
                        sleepHourPushHandler.show(activity, source)
                    }
                }

                TraceLogger.end("SleepHourAction@3981.tryShowPush\$1")
            }

            // Type 21 sets the series post state from the collection detail response and source.
            21 -> {
                TraceLogger.begin("SeriesPostViewModel@63d5.requestCollectionId\$2")
                val response = result as CreatorCollectionDetailResponse
                (target as SeriesPostViewModel).setState(
                    AwS135S1100000_27(
                        response, source, 26
                    )
                )

                TraceLogger.end("SeriesPostViewModel@63d5.requestCollectionId\$2")
            }

            else -> {
            }
        }
    }
}
