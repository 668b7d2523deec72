/*
 * Routes values emitted by reactive streams to one of many small handlers, chosen by the integer
 * action code fixed at construction, while target holds the object that handler works on. accept
 * casts target, and often the emitted value, to the types that action expects, so pairing a code
 * with the wrong target fails with a ClassCastException when a value arrives. Each branch wraps
 * its work in TraceLogger.begin and end calls with the same label, so the trace span closes only
 * if the body returns normally. The handlers cover code-verification screens, consent services,
 * device-id setup, account creation and forwarding of errors to callbacks.
 */
package Y

import X.ABSettingsTaskQueue
import X.ABSettingsTaskQueueImpl
import X.AccountApi
import X.ActivityTracker
import X.AppVersionInfo
import X.BindEmailReporter
import X.BindServiceProvider
import X.Callback23
import X.ConsentBoxEvent
import X.Consumer
import X.ContentView3
import X.CreateAccountCallback
import X.Disposable
import X.Disposable8
import X.DisposableBag
import X.EmailCodeResult
import X.EventTracker43
import X.FirebaseAnalyticsWrapper
import X.FtcCreateAccountPresenter
import X.FtcNavigator
import X.InvalidResult
import X.LoginScene
import X.LoginTracker2
import X.NextPageType
import X.NoWhenBranchException
import X.ParamsBuilder
import X.PhoneCodeResult
import X.PhoneLoginHelper
import X.PromptTags
import X.RecheckTimerTask
import X.ServiceLocator32
import X.StatisticDispatcherHolder
import X.TaskRunner
import X.ToastBuilder2
import X.TraceLogger
import X.UserIdCallback
import X.ValidationResult
import X.ValidationSuccess
import X.ValueBox
import X.VersionCodeStore
import X.ViewUtils5
import android.os.Bundle
import android.text.TextUtils
import com.ss.android.common.applog.AppLog
import com.ss.android.ugc.aweme.account.verify.TransparentCodeVerificationActivity
import com.ss.android.ugc.aweme.account.verify.VerifyEmailCodeFragment
import com.ss.android.ugc.aweme.account.verify.VerifyPhoneFragment
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.compliance.api.services.consent.ITpcConsentService
import com.ss.android.ugc.aweme.compliance.business.banappeal.ComplianceBusinessActivityAssem
import com.ss.android.ugc.aweme.compliance.consent.serviceimpl.PNSDeviceConsentServiceImpl
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.legoImp.task.LegacyTask
import com.ss.android.ugc.aweme.legoImp.task.kidsmode.KidsModeLegacyTask
import com.ss.android.ugc.aweme.legoImpl.task.AdColdStartTask
import com.ss.android.ugc.aweme.secapi.ISecApi
import com.ss.android.ugc.bytex.pthread.base.proxy.PthreadTimer
import com.ss.android.ugc.tiktok.lite.R
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS133S1200000_27
import kotlin.jvm.internal.AwS589S0100000_27

// Shared consumer; [action] selects which handler runs for the emitted value.
class ConsumerDispatcher4(
    @JvmField var target: Any?,
    private val action: Int
) : Consumer {

    /**
     * Runs once per emitted value, so a branch that disposes its own subscription, such as 87 or
     * 88, makes that subscription deliver at most one value here.
     */
    override fun accept(value: Any?) {
        // The when has no else branch, so an action code with no branch returns without doing
        // anything.
        when (action) {
            77 -> run {
                // Shows a toast and closes the verification activity, after first hiding its
                // loading view.
                TraceLogger.begin("TransparentCodeVerificationActivity@cd8d.onCreate\$1")
                val activity = target as TransparentCodeVerificationActivity
                // The loading view is looked up once and cached in activity.loadingView, so later
                // calls skip findViewById; the value 8 is View.GONE.
                ViewUtils5.setViewVisibility(activity.loadingView ?: activity.findViewById<ContentView3>(R.id.n1_).also { activity.loadingView = it }, 8)
                val accountListeners = BindServiceProvider.accountListeners
                // The toast is built on the application context rather than the activity, so it is
                // not tied to the activity that finish() closes next.
                val toastBuilder = ToastBuilder2(ServiceLocator32.application)
                toastBuilder.setText((target as TransparentCodeVerificationActivity).getString(R.string.tv_))
                toastBuilder.show()
                (target as TransparentCodeVerificationActivity).finish()
                TraceLogger.end("TransparentCodeVerificationActivity@cd8d.onCreate\$1")
            }

            // Codes 78 and 80 both just retry verification and ignore the emitted value.
            78 -> run {
                TraceLogger.begin("TransparentCodeVerificationActivity@cd8d.onCreate\$2")
                (target as TransparentCodeVerificationActivity).retryVerify()
                TraceLogger.end("TransparentCodeVerificationActivity@cd8d.onCreate\$2")
            }

            // Does the same as 77 except that it leaves the loading view alone.
            79 -> run {
                TraceLogger.begin("TransparentCodeVerificationActivity@cd8d.onCreate\$3")
                val accountListeners = BindServiceProvider.accountListeners
                val toastBuilder = ToastBuilder2(ServiceLocator32.application)
                toastBuilder.setText((target as TransparentCodeVerificationActivity).getString(R.string.tv_))
                toastBuilder.show()
                (target as TransparentCodeVerificationActivity).finish()
                TraceLogger.end("TransparentCodeVerificationActivity@cd8d.onCreate\$3")
            }

            // Disposes the whole bag, which ends every subscription it holds, not only the one
            // that emitted.
            8 -> run {
                TraceLogger.begin("UpdateAttributionHook@fb30.run\$3")
                (target as DisposableBag).dispose()
                TraceLogger.end("UpdateAttributionHook@fb30.run\$3")
            }

            80 -> run {
                TraceLogger.begin("TransparentCodeVerificationActivity@cd8d.onCreate\$4")
                (target as TransparentCodeVerificationActivity).retryVerify()
                TraceLogger.end("TransparentCodeVerificationActivity@cd8d.onCreate\$4")
            }

            // Codes 81 and 83 both ask the fragment for a code and ignore the emitted value.
            81 -> run {
                TraceLogger.begin("VerifyEmailCodeFragment@e86e.onCreate\$2")
                (target as VerifyEmailCodeFragment).requestCodeWhenReady()
                TraceLogger.end("VerifyEmailCodeFragment@e86e.onCreate\$2")
            }

            // Handles a validated email code, either moving on to entering a new phone number or
            // finishing the email-verification flow.
            82 -> run {
                TraceLogger.begin("VerifyEmailCodeFragment@e86e.onValidateCode\$1")
                // The value must be an EmailCodeResult; its ticket goes into the next page's
                // arguments or into the final result bundle.
                val emailCodeResult = value as EmailCodeResult
                LoginTracker2.trackFlow((target as VerifyEmailCodeFragment).loginFlowInfo, (target as VerifyEmailCodeFragment).isDialogShowing)
                // In the modify-phone scene the flow continues to the phone-input page, and the
                // user's email flag and the success toast are skipped.
                if ((target as VerifyEmailCodeFragment).getScene() == LoginScene.MODIFY_PHONE) {
                    val verifyEmailCodeFragment = target as VerifyEmailCodeFragment
                    // If the fragment has no arguments, a new Bundle is used, so next_page and the
                    // ticket still reach proceedWith.
                    val arguments = verifyEmailCodeFragment.getArguments() ?: Bundle()
                    arguments.putInt("next_page", NextPageType.INPUT_PHONE_MODIFY.getValue())
                    ViewUtils5.putBundleString("ticket", emailCodeResult.ticket, arguments)
                    verifyEmailCodeFragment.proceedWith(arguments)
                } else {
                    // Every other scene marks the current user's email as verified before any
                    // toast or report.
                    BindServiceProvider.getCurrentUser().setEmailVerified(true)
                    // getArguments() is asserted non-null here, and the flag defaults to true, so
                    // a bundle lacking show_success_toast still shows the toast.
                    if ((target as VerifyEmailCodeFragment).getArguments()!!.getBoolean("show_success_toast", true)) {
                        // useVerifiedToast() picks one of two string resources for the toast text.
                        val toastText = if ((target as VerifyEmailCodeFragment).useVerifiedToast()) (target as VerifyEmailCodeFragment).getString(R.string.tv_) else (target as VerifyEmailCodeFragment).getString(R.string.ifn)
                        val toastBuilder = ToastBuilder2(ServiceLocator32.application)
                        toastBuilder.setText(toastText)
                        toastBuilder.show()
                        // The two reports carry the same enter_from, enter_method and page values
                        // and differ only in the final status string; missing keys become empty
                        // strings.
                        BindEmailReporter.report("email_bind_status", (target as VerifyEmailCodeFragment).getArguments()?.getString("enter_from", ""), (target as VerifyEmailCodeFragment).getArguments()?.getString("enter_method", ""), (target as VerifyEmailCodeFragment).getArguments()?.getString("page", ""), "verified_old_email")
                        BindEmailReporter.report("email_bind_status", (target as VerifyEmailCodeFragment).getArguments()?.getString("enter_from", ""), (target as VerifyEmailCodeFragment).getArguments()?.getString("enter_method", ""), (target as VerifyEmailCodeFragment).getArguments()?.getString("page", ""), "changed_to_new_email")
                    }
                    // This event is sent whether or not the toast and reports above ran.
                    EventTracker43.trackEventAll("email_verify_success", HashMap<String, String>())
                    // The result bundle gets the platform "email" and the ticket first; fillResult
                    // then adds the fragment's own entries.
                    val bundle = Bundle()
                    ViewUtils5.putBundleString("platform", "email", bundle)
                    PhoneLoginHelper.putTicket(bundle, emailCodeResult.ticket)
                    (target as VerifyEmailCodeFragment).fillResult(bundle)
                    // The result must be stored under final_data before finishFlow runs, because
                    // finishFlow receives the same arguments bundle.
                    ViewUtils5.putBundleExtra((target as VerifyEmailCodeFragment).getArguments(), bundle, "final_data")
                    val verifyEmailCodeFragment2 = target as VerifyEmailCodeFragment
                    verifyEmailCodeFragment2.finishFlow(verifyEmailCodeFragment2.getArguments())
                }
                TraceLogger.end("VerifyEmailCodeFragment@e86e.onValidateCode\$1")
            }

            83 -> run {
                TraceLogger.begin("VerifyEmailCodeFragment@e86e.resendCode\$1")
                (target as VerifyEmailCodeFragment).requestCodeWhenReady()
                TraceLogger.end("VerifyEmailCodeFragment@e86e.resendCode\$1")
            }

            // Handles a validated phone code by storing its ticket in the fragment's arguments and
            // moving on.
            84 -> run {
                TraceLogger.begin("VerifyPhoneFragment@a04b.onValidateCode\$1")
                val phoneCodeResult = value as PhoneCodeResult
                LoginTracker2.trackFlow((target as VerifyPhoneFragment).loginFlowInfo, (target as VerifyPhoneFragment).isDialogShowing)
                // The ticket is written into the existing arguments bundle, so proceedWith below
                // sees it; with no arguments, the code skips proceedWith.
                PhoneLoginHelper.putTicket((target as VerifyPhoneFragment).getArguments(), phoneCodeResult.ticket)
                val args = ((target as VerifyPhoneFragment).getArguments())
                if (args != null) {
                    (target as VerifyPhoneFragment).proceedWith(args)
                }
                TraceLogger.end("VerifyPhoneFragment@a04b.onValidateCode\$1")
            }

            // Resets the flag in cutSameHelper to false and logs an analysis event with a fixed
            // enter_from and description.
            85 -> run {
                TraceLogger.begin("ComplianceBusinessActivityAssem@bd02.getAppealStatus\$3")
                (target as ComplianceBusinessActivityAssem).cutSameHelper.set(false)
                val params = ParamsBuilder()
                params.putSanitized("enter_from", "get_appeal_status_on_sessionless")
                params.putSanitized("description", "-7")
                EventTracker43.trackEventAll("pns_analysis_event", params.paramMap)
                TraceLogger.end("ComplianceBusinessActivityAssem@bd02.getAppealStatus\$3")
            }

            // Starts consent polling and activity-state watching for the service; the two null
            // checks keep repeated emissions from creating a second timer or subscription.
            86 -> run {
                TraceLogger.begin("PNSDeviceConsentServiceImpl@c354.init\$1")
                val pnsDeviceConsentServiceImpl = target as PNSDeviceConsentServiceImpl
                if (pnsDeviceConsentServiceImpl.pollTimer == null) {
                    val pthreadTimer = PthreadTimer("PNSDeviceConsentServiceImpl")
                    pnsDeviceConsentServiceImpl.pollTimer = pthreadTimer
                    // The recheck task first runs after 3000 ms and then every 5000 ms, so at
                    // about 3 s, 8 s, 13 s and onward.
                    pthreadTimer.schedule(RecheckTimerTask(pnsDeviceConsentServiceImpl), 3000L, 5000L)
                }
                if (pnsDeviceConsentServiceImpl.activitySubscription == null) {
                    // Activity state changes are delayed 2 seconds and then sent to a new
                    // dispatcher with code 107 for the same service; storing the subscription is
                    // what lets the check above skip it next time.
                    pnsDeviceConsentServiceImpl.activitySubscription = (ActivityTracker.getStateObservable().delay(2L, TimeUnit.SECONDS).subscribe(ConsumerDispatcher4(pnsDeviceConsentServiceImpl as Any, 107)) as Disposable8)
                }
                TraceLogger.end("PNSDeviceConsentServiceImpl@c354.init\$1")
            }

            87 -> run {
                TraceLogger.begin("ConsentBoxDialogAbility@35d3.registerObserver\$lifeCycleObserver\$1\$onStateChanged\$1")
                // A null value is allowed; the service is released only when present, and the
                // subscription held in the ValueBox is disposed either way.
                val iTpcConsentService = value as ITpcConsentService?
                iTpcConsentService?.release()
                ((target as ValueBox).element as Disposable).dispose()
                TraceLogger.end("ConsentBoxDialogAbility@35d3.registerObserver\$lifeCycleObserver\$1\$onStateChanged\$1")
            }

            // Runs the event's handler only when consent is granted and
            // ActivityTracker.isLoggingDisabled is true, then disposes the subscription whether or
            // not the handler ran.
            88 -> run {
                TraceLogger.begin("ConsentBoxDialogAbility@35d3.registerObserver\$lifeCycleObserver\$1\$onStateChanged\$3")
                val consentBoxEvent = value as ConsentBoxEvent
                if (consentBoxEvent.granted && ActivityTracker.isLoggingDisabled) {
                    consentBoxEvent.handler.handle()
                }
                ((target as ValueBox).element as Disposable).dispose()
                TraceLogger.end("ConsentBoxDialogAbility@35d3.registerObserver\$lifeCycleObserver\$1\$onStateChanged\$3")
            }

            // Ignores the emitted value and invokes the stored no-argument function.
            89 -> run {
                TraceLogger.begin("PromptPanelViewModel@f589.checkAllSingleReady\$2")
                (target as Function0<*>).invoke()
                TraceLogger.end("PromptPanelViewModel@f589.checkAllSingleReady\$2")
            }

            // Acts on the result of validating the account-creation form.
            9 -> run {
                TraceLogger.begin("FtcCreateAccountPresenter@a764.onNextButtonClicked\$1")
                // A null value or any result type other than these two throws
                // NoWhenBranchException.
                when (val validationResult = value as ValidationResult?) {
                    is ValidationSuccess -> {
                        val ftcCreateAccountPresenter = target as FtcCreateAccountPresenter
                        // Both callbacks wrap the presenter, one for success and one for failure,
                        // and are passed together to createAccount.
                        val onSuccess = AwS589S0100000_27(ftcCreateAccountPresenter, 321)
                        val onError = AwS589S0100000_27(ftcCreateAccountPresenter, 322)
                        BindServiceProvider.getAccountService()
                        AccountApi.createAccount(CreateAccountCallback(onSuccess, onError))
                    }

                    is InvalidResult -> {
                        // A failed validation is reported with the presenter's entry context and a
                        // false flag before the view shows the result's error code.
                        val ftcCreateAccountPresenter2 = target as FtcCreateAccountPresenter
                        FtcNavigator.onValidationFailed(ftcCreateAccountPresenter2.enterFrom, ftcCreateAccountPresenter2.enterMethod, false, ftcCreateAccountPresenter2.extraParams)
                        (target as FtcCreateAccountPresenter).view.showError(validationResult.errorCode)
                    }

                    else -> throw NoWhenBranchException()
                }
                TraceLogger.end("FtcCreateAccountPresenter@a764.onNextButtonClicked\$1")
            }

            // Handles a new device id in the main legacy task; the casts happen before
            // TraceLogger.begin, so a bad cast throws before any trace span opens.
            90 -> run {
                val legacyTask = target as LegacyTask
                val deviceId = value as String?
                TraceLogger.begin("LegacyTask@e2e.initAppData\$1L")
                // TextUtils.equals treats two nulls as equal, so the same id emitted twice makes
                // the second emission do nothing.
                if (!TextUtils.equals(legacyTask.deviceId, deviceId)) {
                    legacyTask.deviceId = deviceId
                    // A null or empty id is still stored above, but none of the setup below runs
                    // for it.
                    if (!TextUtils.isEmpty(deviceId)) {
                        val serverDeviceId = AppLog.com_ss_android_common_applog_AppLog_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getServerDeviceId()
                        // The Firebase user id is set only when the task is enabled: at once if
                        // the consent check passes, otherwise through a callback given the server
                        // device id.
                        if (legacyTask.isEnabled) {
                            if (ComplianceServiceProvider.getPNSDeviceConsentService().checkConsentParams(null)) {
                                val sharedPreferences = FirebaseAnalyticsWrapper.Companion.getInstance(legacyTask.application)
                                // Even with consent, an empty server device id means no user id is
                                // set.
                                if (!TextUtils.isEmpty(serverDeviceId)) {
                                    val promptTags = PromptTags(939524359)
                                    TaskRunner.run("Firebase", "setUserId", promptTags, AwS133S1200000_27(serverDeviceId, promptTags, sharedPreferences, 3))
                                }
                            } else {
                                ComplianceServiceProvider.getPNSDeviceConsentService().registerCallback(UserIdCallback(legacyTask, serverDeviceId))
                            }
                        }
                        // Any event held by the statistic dispatcher is sent once a real device id
                        // exists.
                        val statisticDispatcher = StatisticDispatcherHolder.dispatcher
                        val pendingEvent = statisticDispatcher.pendingEvent
                        if (pendingEvent != null) {
                            statisticDispatcher.dispatch(pendingEvent)
                        }
                        val currentDeviceId = legacyTask.deviceId
                        val installId = AppLog.com_ss_android_common_applog_AppLog_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getInstallId()
                        // A null install id is passed as an empty string, so the security service
                        // always receives two strings.
                        ServiceManager.get().getService(ISecApi::class.java).updateDeviceIdAndInstallId(currentDeviceId, installId ?: "")
                        val storedVersionCode = VersionCodeStore.getStoredVersionCode()
                        // An install report goes out whenever the stored version code differs from
                        // the current one; for example, stored 100 and current 101 triggers it.
                        if (storedVersionCode != AppVersionInfo.getVersionCode().toInt()) {
                            ServiceManager.get().getService(ISecApi::class.java).reportData("install")
                        }
                        // A fresh queue is built on each change, so DeviceIdChangeTask runs once
                        // per new device id.
                        val ablTaskQueue: ABSettingsTaskQueue = ABSettingsTaskQueueImpl()
                        ablTaskQueue.addTask(LegacyTask.DeviceIdChangeTask())
                        ablTaskQueue.execute()
                    }
                }
                TraceLogger.end("LegacyTask@e2e.initAppData\$1L")
            }

            // Same steps as 90 for the kids-mode task, without the Firebase user-id part.
            91 -> run {
                val kidsModeLegacyTask = target as KidsModeLegacyTask
                val deviceId = value as String?
                TraceLogger.begin("KidsModeLegacyTask@ef0.initAppData\$1L")
                if (!TextUtils.equals(kidsModeLegacyTask.deviceId, deviceId)) {
                    kidsModeLegacyTask.deviceId = deviceId
                    if (!TextUtils.isEmpty(deviceId)) {
                        val statisticDispatcher = StatisticDispatcherHolder.dispatcher
                        val pendingEvent = statisticDispatcher.pendingEvent
                        if (pendingEvent != null) {
                            statisticDispatcher.dispatch(pendingEvent)
                        }
                        val currentDeviceId = kidsModeLegacyTask.deviceId
                        val installId = AppLog.com_ss_android_common_applog_AppLog_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getInstallId()
                        ServiceManager.get().getService(ISecApi::class.java).updateDeviceIdAndInstallId(currentDeviceId, installId ?: "")
                        val storedVersionCode = VersionCodeStore.getStoredVersionCode()
                        if (storedVersionCode != AppVersionInfo.getVersionCode().toInt()) {
                            ServiceManager.get().getService(ISecApi::class.java).reportData("install")
                        }
                        val ablTaskQueue: ABSettingsTaskQueue = ABSettingsTaskQueueImpl()
                        ablTaskQueue.addTask(KidsModeLegacyTask.DeviceIdChangeTask())
                        ablTaskQueue.execute()
                    }
                }
                TraceLogger.end("KidsModeLegacyTask@ef0.initAppData\$1L")
            }

            // Forwards only Exceptions to the callback; Errors, null values and a null target are
            // ignored.
            92 -> run {
                TraceLogger.begin("PowerPreloadInitHelper@30e2.init\$config\$3\$toShot\$2")
                val cause = value as Throwable?
                if (cause is Exception) {
                    (target as Callback23?)?.onError(cause)
                }
                TraceLogger.end("PowerPreloadInitHelper@30e2.init\$config\$3\$toShot\$2")
            }

            // Same forwarding as 92 for the other preload config.
            93 -> run {
                TraceLogger.begin("PowerPreloadInitHelper@30e2.init\$config\$5\$toShot\$2")
                val cause = value as Throwable?
                if (cause is Exception) {
                    (target as Callback23?)?.onError(cause)
                }
                TraceLogger.end("PowerPreloadInitHelper@30e2.init\$config\$5\$toShot\$2")
            }

            94 -> run {
                TraceLogger.begin("AdColdStartTask@63dd.run\$1\$onDataReady\$2")
                (target as AdColdStartTask).javaClass
                TraceLogger.end("AdColdStartTask@63dd.run\$1\$onDataReady\$2")
            }

        }
    }
}
