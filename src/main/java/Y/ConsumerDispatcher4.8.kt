/*
 * Routes the results of asynchronous callbacks to a host object kept in `target`, with one static
 * handler for each kind of outcome. Each handler casts `target` to the host it expects: the
 * interest selection component, the code input fragment or the code input sheet. It also casts the
 * untyped value to the result type it expects, so a handler must be paired with the matching host
 * and value or a ClassCastException is thrown. Every handler wraps its work between
 * TraceLogger.begin and TraceLogger.end with the same label. Interest handlers persist upload
 * flags through InterestSaver, and code input handlers report tracking events and then move the
 * login flow forward.
 */
package Y

import app.ui.ABSettingsTaskQueue
import app.ui.BundleHelper
import app.ui.Consumer2
import app.ui.CountryStorage
import app.ui.EmailOtpResult
import app.ui.EventParams20
import app.ui.EventTracker43
import app.ui.GsmaResult
import app.ui.InterestSaver
import app.ui.JourneyTaskOrchestrator
import app.ui.LoginErrorInfo
import app.ui.LoginHelper2
import app.ui.LoginResponse2
import app.ui.LoginScene
import app.ui.LoginTracker2
import app.ui.NetworkChangeObserver
import app.ui.NetworkErrorUtils
import app.ui.NewUserDebugGate
import app.ui.NewUserFlowGate
import app.ui.NextPageType
import app.ui.ParamsBuilder
import app.ui.PhoneLoginHelper
import app.ui.SheetHelper
import app.ui.SignupResult
import app.ui.StrategyApiHolder
import app.ui.StringBuilderUtils
import app.ui.SuccessSheetState
import app.ui.TicketResult
import app.ui.ToastBuilder6
import app.ui.TraceLogger
import app.ui.TrackingParams4
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputCodeFragment
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputCodeSheetFragment
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.journey.INewUserMainModuleService
import com.ss.android.ugc.aweme.journey.UploadInterestsResponse
import com.ss.android.ugc.aweme.journey.step.interestselector.BaseInterestSelectionComponent
import com.ss.android.ugc.aweme.network.spi.INetworkStateService
import com.ss.android.ugc.tiktok.lite.R

/**
 * Implements Consumer2 and holds the single host object that the companion handlers act on.
 */
open class ConsumerDispatcher4 : Consumer2 {
    /**
     * Exposed as a plain Java field. Handlers cast it with a non-null `as`, so it must be set to
     * the right host type before any handler that reads it runs.
     */
    @JvmField
    var target: Any? = null

    companion object {
        /**
         * Handles a finished interest upload: it disposes the camera delegate, runs the cold-start
         * journey steps, records upload success in storage, then branches on the response status
         * code.
         */
        @JvmStatic
        fun onInterestsUploaded(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("BaseInterestSelectionComponent@f1ee.onNextButtonClicked\$1")
            val result = value as UploadInterestsResponse

            val component = dispatcher.target as BaseInterestSelectionComponent
            component.cameraDelegateHolder?.dispose()

            // Both inner blocks need a non-empty device id from DeviceRegisterManager, and both
            // can run in the same call because they are independent checks.
            if (app.ui.ColdStartChecker.isColdStart()) {
                if (app.ui.StringParser.isNotEmpty(com.ss.android.deviceregister.DeviceRegisterManager.com_ss_android_deviceregister_DeviceRegisterManager_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getDeviceId())) {
                    if (NewUserDebugGate.isNewUserForced()) {
                        val completed = NewUserFlowGate.isCompleted()
                        if (!completed) {
                            // The journey orchestrator is reset only when the debug gate forces
                            // new-user mode and NewUserFlowGate reports the flow as not completed.
                            JourneyTaskOrchestrator.instance.reset()
                        }
                    }
                }
                val useLocalABConfig = StrategyApiHolder.getStrategyApi().isEnabled()
                // This second block needs the strategy API to be enabled and the same non-empty
                // device id; it is checked again and not nested in the first block.
                if (useLocalABConfig && app.ui.StringParser.isNotEmpty(com.ss.android.deviceregister.DeviceRegisterManager.com_ss_android_deviceregister_DeviceRegisterManager_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getDeviceId())) {
                    val uploadFailed = NewUserFlowGate.isCompleted()
                    if (!uploadFailed) {
                        val journeyService = pluggableSpi(INewUserMainModuleService::class.java)
                        // A null service or a null boot task skips the task queue entirely, so
                        // nothing is started.
                        val bootTask = journeyService?.getBootTask(1, 4)
                        if (bootTask != null) {
                            val taskQueue = ABSettingsTaskQueue()
                            // The task is enqueued before start() so that the queue has work when
                            // it begins.
                            taskQueue.enqueue(bootTask)
                            taskQueue.start()
                        }
                    }
                }
            }

            // 持久化上传成功状态
            InterestSaver.getStorage().storeBoolean("upload_failed", false)
            // These flags are written before the status code is checked, so storage records
            // success even when the response below turns out to be an error.
            InterestSaver.getStorage().storeBoolean("upload_success", true)
            InterestSaver._isRetrying = true

            val statusCode = result.statusCode
            // A null status code counts as failure. For example, statusCode 0 shows trending
            // creators, while statusCode 5 or null sends error_saving_interests with error_code
            // set to that value.
            if (statusCode == null || statusCode.toInt() != 0) {
                // 上传失败 - 上报事件
                val error = ParamsBuilder()
                error.putObject(result.statusCode, "error_code")
                EventTracker43.trackEventAll("error_saving_interests", error.params)
            } else {
                // 上传成功 - 展示 trending creators
                val creatorsPage = result.trendingCreatorsPageStruct
                // A successful response without a creators page shows nothing and ends the handler
                // quietly.
                if (creatorsPage != null) {
                    component.showTrendingCreators(creatorsPage, false)
                }
            }

            TraceLogger.end("BaseInterestSelectionComponent@f1ee.onNextButtonClicked\$1")
        }

        @JvmStatic
        fun onInputCompleteLogin(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("InputCodeFragment@cfdb.onInputComplete\$13")

            val response = value as LoginResponse2
            LoginTracker2.reportFlow((dispatcher.target as InputCodeFragment).getInputType(), (dispatcher.target as InputCodeFragment).isShouldSubmitCode)
            // The error handlers pass 0 in the slot where this passes 1, and they take the code
            // from the throwable instead of from the response.
            TrackingParams4.reportPageEvent(dispatcher.target as com.ss.android.ugc.aweme.account.login.v2.base.BaseAccountFlowFragment, true, (dispatcher.target as com.ss.android.ugc.aweme.account.login.v2.base.BaseAccountFlowFragment).enterFrom, (dispatcher.target as InputCodeFragment).enterMethod, response.errorInfo.errorCode.toString(), 1, false, (dispatcher.target as InputCodeFragment).getPreviousPage())
            // errorInfo is cast to LoginErrorInfo, so a response carrying another error type
            // throws here.
            LoginHelper2.loginPhone(PhoneLoginHelper.getPhoneNumber(dispatcher.target as InputCodeFragment), dispatcher.target as InputCodeFragment, response.errorInfo as LoginErrorInfo)

            TraceLogger.end("InputCodeFragment@cfdb.onInputComplete\$13")
        }

        @JvmStatic
        fun onInputCompleteError(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("InputCodeFragment@cfdb.onInputComplete\$14")

            val throwable = value as Throwable

            TrackingParams4.reportPageEvent(dispatcher.target as com.ss.android.ugc.aweme.account.login.v2.base.BaseAccountFlowFragment, true, (dispatcher.target as com.ss.android.ugc.aweme.account.login.v2.base.BaseAccountFlowFragment).enterFrom, (dispatcher.target as InputCodeFragment).enterMethod, NetworkErrorUtils.getErrorCode(throwable).toString(), 0, false, (dispatcher.target as InputCodeFragment).getPreviousPage())

            TraceLogger.end("InputCodeFragment@cfdb.onInputComplete\$14")
        }

        @JvmStatic
        fun onInputCompleteTicket(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("InputCodeFragment@cfdb.onInputComplete\$1")

            val result = value as SignupResult
            if (result.authResult != null) {
                LoginTracker2.reportFlow((dispatcher.target as InputCodeFragment).getInputType(), (dispatcher.target as InputCodeFragment).isShouldSubmitCode)
                // The host is passed as both fragment arguments, and the scene comes from the
                // host's verifyStep, unlike the quick login handler, which fixes the scene to
                // LOGIN.
                LoginHelper2.goToNextPage(dispatcher.target as com.ss.android.ugc.aweme.account.login.v2.base.BaseAccountFlowFragment, dispatcher.target as com.ss.android.ugc.aweme.account.login.v2.base.BaseAccountFlowFragment, (dispatcher.target as com.ss.android.ugc.aweme.account.login.v2.base.BaseAccountFlowFragment).verifyStep, (dispatcher.target as InputCodeFragment).nextPageType, null, result.authResult)
            }

            TraceLogger.end("InputCodeFragment@cfdb.onInputComplete\$1")
        }

        @JvmStatic
        fun onSendSmsWithTicket(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("InputCodeFragment@cfdb.sendLoginSmsCodeWithPassportTicket\$1")

            (dispatcher.target as InputCodeFragment).sendCodeRequest("")

            TraceLogger.end("InputCodeFragment@cfdb.sendLoginSmsCodeWithPassportTicket\$1")
        }

        @JvmStatic
        fun onQuickLoginSuccess(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("InputCodeFragment@cfdb.onInputComplete\$3")

            val response = value as GsmaResult
            // The safe call means the log text shows null when quickLoginCheckBox is absent.
            StringBuilderUtils.newBuilder().append("InputCodeFragment.quickLoginOnly(check: ").append((dispatcher.target as InputCodeFragment).quickLoginCheckBox?.isChecked).append(") success!").let { StringBuilderUtils.log(it) }
            // The debouncer reports true only in quick-login-only mode.
            if ((dispatcher.target as InputCodeFragment).quickLoginOnly) {
                (dispatcher.target as InputCodeFragment).nextButtonStateDebouncer.value.report(true)
            }
            val phoneNumber = PhoneLoginHelper.getPhoneNumber(dispatcher.target as InputCodeFragment)
            // The country ISO is saved under "country" only when a phone number can be resolved
            // from the host.
            if (phoneNumber != null) {
                CountryStorage.getInstance().store((dispatcher.target as Fragment).getContext(), "country", phoneNumber.getCountryIso())
            }
            if (response.authResult != null) {
                LoginTracker2.reportFlow((dispatcher.target as InputCodeFragment).getInputType(), (dispatcher.target as InputCodeFragment).isShouldSubmitCode)
                // The scene is fixed to LoginScene.LOGIN here instead of being read from
                // verifyStep.
                LoginHelper2.goToNextPage(dispatcher.target as InputCodeFragment, dispatcher.target as InputCodeFragment, LoginScene.LOGIN, (dispatcher.target as InputCodeFragment).nextPageType, null, response.authResult)
            }
            val events = EventParams20()
            // stay_time is elapsed milliseconds since the page was created; with pageCreateTime
            // 1000 and a current time of 4500 it records 3500.
            events.putLong(System.currentTimeMillis() - (dispatcher.target as InputCodeFragment).pageCreateTime, "stay_time")
            // This event is sent whether or not authResult was present.
            EventTracker43.trackEventAll("input_code_page", events.params)

            TraceLogger.end("InputCodeFragment@cfdb.onInputComplete\$3")
        }

        @JvmStatic
        fun onEmailSignupVerified(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("InputCodeFragment@cfdb.onInputComplete\$4")

            val response = value as EmailOtpResult
            if (response.emailAuthResult != null) {
                // The req_verification_email_signup flag is set before goToNextPage. When the
                // fragment has no arguments the flag is skipped, but navigation still proceeds.
                LoginTracker2.reportFlow((dispatcher.target as InputCodeFragment).getInputType(), (dispatcher.target as InputCodeFragment).isShouldSubmitCode)
                (dispatcher.target as InputCodeFragment).getArguments()?.putBoolean("req_verification_email_signup", true)
                LoginHelper2.goToNextPage(dispatcher.target as com.ss.android.ugc.aweme.account.login.v2.base.BaseAccountFlowFragment, dispatcher.target as com.ss.android.ugc.aweme.account.login.v2.base.BaseAccountFlowFragment, (dispatcher.target as com.ss.android.ugc.aweme.account.login.v2.base.BaseAccountFlowFragment).verifyStep, (dispatcher.target as InputCodeFragment).nextPageType, null, response.emailAuthResult)
            }

            TraceLogger.end("InputCodeFragment@cfdb.onInputComplete\$4")
        }

        @JvmStatic
        fun onResetPhoneTicket(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("InputCodeFragment@cfdb.onInputComplete\$6")

            val ticketResult = value as TicketResult
            (dispatcher.target as InputCodeFragment).reportForgotCodeSubmit(ticketResult.resultCode, (dispatcher.target as InputCodeFragment).isShowingPhoneFlow.value as String, true)
            LoginTracker2.reportFlow((dispatcher.target as InputCodeFragment).getInputType(), (dispatcher.target as InputCodeFragment).isShouldSubmitCode)

            // Existing arguments are modified in place, so next_page and ticket overwrite any
            // earlier values; a fresh Bundle is used only when the host has none.
            val args = (dispatcher.target as InputCodeFragment).getArguments() ?: Bundle()
            args.putInt("next_page", NextPageType.RESET_PASSWORD_FOR_PHONE.value)
            BundleHelper.putValue("ticket", ticketResult.ticket, args)
            (dispatcher.target as InputCodeFragment).navigateWithArgs(args)

            TraceLogger.end("InputCodeFragment@cfdb.onInputComplete\$6")
        }

        @JvmStatic
        fun onResetEmailTicket(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("InputCodeFragment@cfdb.onInputComplete\$8")

            val ticketResult = value as TicketResult
            (dispatcher.target as InputCodeFragment).reportForgotCodeSubmit(ticketResult.resultCode, (dispatcher.target as InputCodeFragment).isShowingPhoneFlow.value as String, true)
            LoginTracker2.reportFlow((dispatcher.target as InputCodeFragment).getInputType(), (dispatcher.target as InputCodeFragment).isShouldSubmitCode)

            val args = (dispatcher.target as InputCodeFragment).getArguments() ?: Bundle()
            args.putInt("next_page", NextPageType.RESET_PASSWORD_FOR_EMAIL.value)
            BundleHelper.putValue("ticket", ticketResult.ticket, args)
            (dispatcher.target as InputCodeFragment).navigateWithArgs(args)

            TraceLogger.end("InputCodeFragment@cfdb.onInputComplete\$8")
        }

        @JvmStatic
        fun onPhoneLoginSuccess(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("InputCodeFragment@cfdb.onInputComplete\$9\$1")

            val response = value as LoginResponse2
            LoginTracker2.reportFlow((dispatcher.target as InputCodeFragment).getInputType(), (dispatcher.target as InputCodeFragment).isShouldSubmitCode)
            TrackingParams4.reportPageEvent(dispatcher.target as com.ss.android.ugc.aweme.account.login.v2.base.BaseAccountFlowFragment, true, (dispatcher.target as com.ss.android.ugc.aweme.account.login.v2.base.BaseAccountFlowFragment).enterFrom, (dispatcher.target as InputCodeFragment).enterMethod, response.errorInfo.errorCode.toString(), 1, false, (dispatcher.target as InputCodeFragment).getPreviousPage())
            LoginHelper2.loginPhone(PhoneLoginHelper.getPhoneNumber(dispatcher.target as InputCodeFragment), dispatcher.target as InputCodeFragment, response.errorInfo as LoginErrorInfo)

            TraceLogger.end("InputCodeFragment@cfdb.onInputComplete\$9\$1")
        }

        @JvmStatic
        fun onPhoneLoginError(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("InputCodeFragment@cfdb.onInputComplete\$9\$2")

            val throwable = value as Throwable
            TrackingParams4.reportPageEvent(dispatcher.target as com.ss.android.ugc.aweme.account.login.v2.base.BaseAccountFlowFragment, true, (dispatcher.target as com.ss.android.ugc.aweme.account.login.v2.base.BaseAccountFlowFragment).enterFrom, (dispatcher.target as InputCodeFragment).enterMethod, NetworkErrorUtils.getErrorCode(throwable).toString(), 0, false, (dispatcher.target as InputCodeFragment).getPreviousPage())

            TraceLogger.end("InputCodeFragment@cfdb.onInputComplete\$9\$2")
        }

        @JvmStatic
        fun onInterestsUploadFailed(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("BaseInterestSelectionComponent@f1ee.onNextButtonClicked\$2")

            // 兴趣保存失败 - 上报事件
            val error = ParamsBuilder()
            EventTracker43.trackEventAll("error_saving_interests", error.params)

            // 标记上传失败
            InterestSaver.getStorage().storeBoolean("upload_failed", true)

            // 监听网络状态变化
            val networkService = ServiceManager.get().getService(INetworkStateService::class.java)
            // A new NetworkChangeObserver is registered on each failure call; nothing in this
            // handler removes it.
            networkService.observerNetworkChange(NetworkChangeObserver())

            val component = dispatcher.target as BaseInterestSelectionComponent
            // The camera delegate is disposed last here, whereas the success handler disposes it
            // first.
            component.cameraDelegateHolder?.dispose()

            TraceLogger.end("BaseInterestSelectionComponent@f1ee.onNextButtonClicked\$2")
        }

        @JvmStatic
        fun onValidateCodeSheet(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("InputCodeSheetFragment@a55.onValidateCode\$1")

            LoginTracker2.reportFlow((dispatcher.target as InputCodeSheetFragment).flowInfo, (dispatcher.target as InputCodeSheetFragment).isDialogShowing)
            TrackingParams4.getExtraParams().put("is_success", "bind_success")
            // ocl_checkbox_checked is "is_checked" only when currentTab is non-null and checked;
            // otherwise an empty string is stored.
            TrackingParams4.getExtraParams().put("ocl_checkbox_checked", if ((dispatcher.target as InputCodeSheetFragment).currentTab?.isChecked == true) "is_checked" else "")
            (dispatcher.target as InputCodeSheetFragment).getActivity()?.let { activity ->
                val toast = ToastBuilder6(activity)
                // The toast is built and shown only while the sheet is attached to an activity,
                // using that activity as its context.
                toast.setMessage((dispatcher.target as Fragment).getString(R.string.klw))
                toast.show()
            }
            val pageId = TuxSheet._pnsPageId
            // The dismiss callback is the shared SuccessSheetState instance rather than a
            // per-sheet object.
            SheetHelper.setFragmentDismissCallback(dispatcher.target as InputCodeSheetFragment, SuccessSheetState.instance)

            TraceLogger.end("InputCodeSheetFragment@a55.onValidateCode\$1")
        }
    }
}
