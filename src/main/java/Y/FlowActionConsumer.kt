/*
 * Runs one of twenty-one fixed callback bodies on a single result value, picked by the integer
 * kind set at construction, with the three capture slots serving as that body's typed arguments.
 * Every branch opens and closes a TraceSection with matching labels and casts the captures to the
 * types it expects. The branches then report events, write flow data into a host Bundle, or
 * forward to another callback. Most account branches end by calling AuthResultCallback2.onResult
 * so the flow can move on, while the music branch fills a shared list and releases a
 * CountDownLatch. Whoever builds the consumer must pair kind with captures of matching types,
 * because every cast here throws ClassCastException on a mismatch.
 */
package Y

import shared.AccountApiHelper
import shared.AccountConfig
import shared.AccountDataHelper
import app.ui.AccountFlowHost
import app.ui.ActionContext
import shared.ActivityHolder
import shared.ActivityResolver2
import shared.AgeGateAction
import app.ui.AgeGateTracker2
import app.ui.ApiException6
import app.ui.AuthResult4
import app.ui.AuthResultCallback2
import app.ui.BaseBindingFlowHandler
import app.ui.BindEmailReporter
import app.ui.ChangeEmailInputStep
import shared.ChangeEmailUtils
import app.ui.ClickSendCodeActionParams
import shared.Consumer2
import app.ui.EmailCodeResult
import app.ui.ErrorCodeParser
import app.ui.ExperimentFlags14
import app.ui.FlowCallback3
import shared.FlowStateManager
import shared.InputEmailForBindStep
import shared.InputPhoneForBindStep
import shared.LogConfig
import shared.LoginErrorInfo
import app.ui.LoginEventReporter
import app.ui.LoginHelper2
import shared.LoginParamsBuilder
import app.ui.LoginResponse2
import app.ui.LoginResponse3
import app.ui.LoginTracker
import shared.MusicFetchResult
import shared.MusicPanelViewModel2
import app.ui.NextPageType
import app.ui.PhoneCodeResult
import app.ui.PiiStepBase
import app.ui.PolicyNoticePopupListener
import shared.PopupHandler
import shared.ResultDispatcher
import app.ui.SendCodeActionParams
import shared.SendCodeReporter
import shared.ServiceLocator15
import app.ui.ServiceLocator32
import shared.SignupResultState
import shared.SmsEventHelper
import shared.ToastBuilder2
import shared.TraceSection
import app.ui.VerificationMarker
import app.ui.VerifyEmailBeforeChangeStep
import shared.VerifyEmailCodeActionParams
import app.ui.VerifyEmailForBindStep
import app.ui.VerifyMethodKind
import app.ui.VerifyPasswordForUnbindEmailFlow
import app.ui.VerifyPhoneCodeActionParams2
import shared.VerifyPhoneData
import shared.VerifyPhoneForBindStep
import app.ui.ViewUtils5
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AwS386S0200000_27

import android.app.Activity
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.ss.android.ugc.aweme.account.eventtracking.ClientSmsVerificationResultEvent
import com.ss.android.ugc.aweme.account.eventtracking.ClientSubmitSmsCodeEvent
import com.ss.android.ugc.aweme.account.login.auth.SignupViewModel
import com.ss.android.ugc.aweme.account.login.utils.PhoneNumberUtil
import com.ss.android.ugc.aweme.account.login.v2.base.BaseAccountFlowFragment
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.CommonInputEmailFragment
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputCodeFragment
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputCodeFragmentV2
import com.ss.android.ugc.aweme.compliance.business.serviceimpl.PolicyNoticeServiceImpl
import com.ss.android.ugc.aweme.pns.usercommunication.api.NetworkUniversalPopupDispatchResponse
import com.ss.android.ugc.aweme.services.interceptor.ConditionalBindLoginParam
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.shortvideo.model.SuggestMusicList
import com.ss.android.ugc.tiktok.lite.R

import java.util.concurrent.CountDownLatch

/**
 * Consumer shared by several account, policy-notice and music callbacks; [kind] selects the callback that runs.
 */
open class FlowActionConsumer(
    @JvmField var capture0: Any?,
    @JvmField var capture1: Any?,
    @JvmField var capture2: Any?,
    @JvmField val kind: Int,
) : Consumer2<Any?> {
    /**
     * The meaning of result depends on kind. It is a Throwable for kinds 0 and 19, a response
     * object for 2, 8, 10, 14, 17, 18 and 20, a wrapper for 4 and 5, and unused by every other
     * kind.
     */
    @Suppress("UNCHECKED_CAST")
    final override fun accept(result: Any?) {
        // A kind outside 0 through 20 matches no branch, so the call does nothing at all,
        // including no trace section.
        when (kind) {
            0 -> { // SignupViewModel.prioritize1PSMSInputSendMobileCode
                TraceSection.begin("SignupViewModel@1683.prioritize1PSMSInputSendMobileCode\$2")
                // A null result, or a Throwable that is not an ApiException6, skips the report and
                // both callbacks, so only the trace section runs.
                val it = result as Throwable?
                if (it is ApiException6) {
                    // The captures are cast only inside this branch, so any other error type never
                    // touches them.
                    val viewModel = capture0 as SignupViewModel
                    val onSuccess = capture1 as Function0<*>
                    val onFailure = capture2 as Function1<Any?, *>
                    // Static read kept; it loads AccountConfig before reporting.
                    AccountConfig.value
                    // The error code is reported together with the view model's enter-from,
                    // enter-method and signup source values before either callback is chosen.
                    LoginEventReporter.report(
                        it.getErrorCode(),
                        viewModel.getEnterFrom(),
                        viewModel.getEnterMethod(),
                        viewModel.getSignupSource(),
                        null,
                        96
                    )
                    val code = it.getErrorCode()
                    // Codes 1002 and 1003 both call onSuccess with no argument. Any other code,
                    // 1001 for example, calls onFailure with the exception itself.
                    if (code == 1002 || code == 1003) {
                        onSuccess.invoke()
                    } else {
                        onFailure.invoke(it)
                    }
                }
                TraceSection.end("SignupViewModel@1683.prioritize1PSMSInputSendMobileCode\$2")
            }
            1 -> { // NetworkHelper.requestValidateSMSCode
                TraceSection.begin("NetworkHelper@8b8f.requestValidateSMSCode\$2")
                val host = capture0 as AccountFlowHost
                // This kind never reads result; it records a click and then a status using the
                // host's mob params.
                BindEmailReporter.reportClick(0, host.getMobParams().enterFrom(), "change_bind_phone_click", "phone", host.eventLabel())
                val from = host.getMobParams().enterFrom()
                val method = host.getMobParams().enterMethod()
                // The page value comes from the fragment's arguments and is null when the fragment
                // has no arguments or no "page" entry.
                BindEmailReporter.reportStatus("phone_bind_status", from, method, (capture1 as Fragment).getArguments()?.getString("page"), "verified_old_phone")

                // The event is always marked SUCCESS, because this branch does not inspect any
                // result.
                val event = ClientSmsVerificationResultEvent()
                event.put(host.getMobParams().enterFrom(), "enter_from")
                event.put(host.getMobParams().enterMethod(), "enter_method")
                event.setResult(SignupResultState.SUCCESS.getValue())
                // The next step is derived from the NextPageType in capture2, which may be null.
                event.setNextStep(SmsEventHelper.toEventValue(capture2 as NextPageType?))
                event.setSource(ClientSubmitSmsCodeEvent.SOURCE)
                // Posting happens only after every field is set, so the event goes out complete.
                event.post()
                TraceSection.end("NetworkHelper@8b8f.requestValidateSMSCode\$2")
            }
            2 -> { // NetworkHelper.conditionalBindLogin
                TraceSection.begin("NetworkHelper@8b8f.conditionalBindLogin\$5")
                // The result must be a non-null LoginResponse3, and its data is used both for the
                // report and for login handling.
                val response = result as LoginResponse3
                val store = capture0 as ConditionalBindLoginParam
                val host = capture1 as AccountFlowHost
                // The login report is sent before the activity check, so it goes out even when
                // handling is skipped below.
                LoginParamsBuilder.report(store.isRegister(), "phone", host.getMobParams(), response.data, null)
                val fragment = capture2 as Fragment
                val activity = fragment.getActivity()
                // getActivity returns null when the fragment is not attached; in that case login
                // handling is skipped, but the report has already been sent.
                if (activity != null) {
                    LoginHelper2.handleLoginResult(LoginHelper2.INSTANCE, activity, null, response.data, false, null, false, 112)
                }
                TraceSection.end("NetworkHelper@8b8f.conditionalBindLogin\$5")
            }
            3 -> { // SignUpOrLoginActivity.handleSuccess
                TraceSection.begin("SignUpOrLoginActivity@7602.handleSuccess\$11\$2")
                // The dismiss is tracked for the given page type first, and then the Function2
                // receives the fragment and TRUE.
                AgeGateTracker2.track(capture0 as NextPageType?, AgeGateAction.DISMISS, false)
                (capture1 as Function2<Any?, Any?, *>).invoke(capture2 as BaseAccountFlowFragment?, java.lang.Boolean.TRUE)
                TraceSection.end("SignUpOrLoginActivity@7602.handleSuccess\$11\$2")
            }
            4 -> { // PolicyNoticeServiceImpl.universalPopupCallback setupLifecycleListeners
                TraceSection.begin("PolicyNoticeServiceImpl@4917.universalPopupCallback\$1\$setupLifecycleListeners\$2")
                val data = result as ViewUtils5
                // When the flag is true, only the listener's handleEvent runs and the resume
                // checks are skipped. capture0 is never read by this kind.
                if (data.value) {
                    PolicyNoticePopupListener.handleEvent()
                } else {
                    // Playback resumes only when all of these hold: the service is not showing, it
                    // has paused video, the experiment flag equals 2, the context key is in
                    // RESUME_POPUP_KEYS, the service is not finished, and the flow state manager
                    // is currently paused.
                    if (!(capture1 as PolicyNoticeServiceImpl).showing && (capture1 as PolicyNoticeServiceImpl).pausedVideo && ExperimentFlags14.get() == 2) {
                        if (PolicyNoticeServiceImpl.RESUME_POPUP_KEYS.contains((capture2 as ActionContext).key) && !(capture1 as PolicyNoticeServiceImpl).finished) {
                            if (FlowStateManager.getInstance().isPaused()) {
                                FlowStateManager.getInstance().resume()
                            }
                        }
                    }
                }
                TraceSection.end("PolicyNoticeServiceImpl@4917.universalPopupCallback\$1\$setupLifecycleListeners\$2")
            }
            5 -> { // PopupLoadAction.execute
                TraceSection.begin("PopupLoadAction@fa84.execute\$3\$1\$1\$2\$1")
                // No popup is shown if the holder has no activity or if the resolver returns null
                // for it.
                val host = (result as ActivityHolder).getActivity()
                if (host != null) {
                    val context = ActivityResolver2.resolve(host)
                    if (context != null) {
                        (capture0 as PopupHandler).showPopup(capture1 as NetworkUniversalPopupDispatchResponse?, context, capture2 as Map<*, *>?)
                    }
                }
                TraceSection.end("PopupLoadAction@fa84.execute\$3\$1\$1\$2\$1")
            }
            6 -> { // AgeGateQuickLoginEntryPoint.onAgeGateSuccessForLogin
                // Passes the fragment and page type straight to the callback's proceed and ignores
                // result.
                TraceSection.begin("AgeGateQuickLoginEntryPoint@27bb.onAgeGateSuccessForLogin\$1\$2")
                (capture0 as FlowCallback3).proceed(capture1 as BaseAccountFlowFragment?, capture2 as NextPageType?)
                TraceSection.end("AgeGateQuickLoginEntryPoint@27bb.onAgeGateSuccessForLogin\$1\$2")
            }
            7 -> { // InputEmailForBindFlowStep.handleAction
                // The email from the send-code action is stored under "args_email" in the same
                // host Bundle that receives the code_sent flag, and then the optional callback is
                // told to proceed with true.
                TraceSection.begin("InputEmailForBindFlowStep@dc9b.handleAction\$1")
                (capture0 as InputEmailForBindStep).getHost().getData().putBoolean("code_sent", true)
                ServiceLocator15.putString("args_email", (capture1 as CommonInputEmailFragment.InputEmailActions.ClickSendCodeAction).getParams().email, (capture0 as InputEmailForBindStep).getHost().getData())
                (capture2 as AuthResultCallback2?)?.onResult(null, true)
                TraceSection.end("InputEmailForBindFlowStep@dc9b.handleAction\$1")
            }
            8 -> { // VerifyPhoneForChangeFlowStep.handleAction
                TraceSection.begin("VerifyPhoneForChangeFlowStep@df7b.handleAction\$3")
                val it = result as PhoneCodeResult
                // The action's params supply the tracking info; updateStatus on its fragment runs
                // before the flow data changes.
                val params = (capture0 as InputCodeFragment.InputCodeActions.VerifyPhoneCodeActionV1).getParams()
                LoginTracker.track(params.trackInfo, params.trackEnabled)
                (capture0 as InputCodeFragment.InputCodeActions).getFragment().updateStatus(0, true)

                // The code and phone number are cleared to empty strings before the response data
                // is stored, all in the Bundle from capture1, which may be null.
                AccountDataHelper.setCode(capture1 as Bundle?, "")
                AccountDataHelper.setPhoneNumber(capture1 as Bundle?, "")
                AccountDataHelper.setResponse(capture1 as Bundle?, it.data)
                (capture2 as AuthResultCallback2?)?.onResult(null, true)
                TraceSection.end("VerifyPhoneForChangeFlowStep@df7b.handleAction\$3")
            }
            9 -> { // InputEmailForChangeFlowStep.sendCode
                // Re-sends through the step's own sendCode, passing true and handing over the
                // callback instead of invoking it here. result is ignored.
                TraceSection.begin("InputEmailForChangeFlowStep@e0.sendCode\$1")
                (capture0 as ChangeEmailInputStep).sendCode(capture1 as BaseAccountFlowFragment?, true, capture2 as AuthResultCallback2?)
                TraceSection.end("InputEmailForChangeFlowStep@e0.sendCode\$1")
            }
            10 -> { // VerifyEmailBeforeChangeFlowStep.handleAction
                TraceSection.begin("VerifyEmailBeforeChangeFlowStep@123.handleAction\$1")
                val it = result as EmailCodeResult
                // capture0 provides only the tracking info; the flow data lives in the step's host
                // Bundle from capture1.
                val step = capture0 as VerifyEmailCodeActionParams
                LoginTracker.track(step.trackInfo, step.trackEnabled)

                // This is the same clear-then-store sequence as kind 8, but applied to the step
                // host's data: code and phone number become empty, then the email response data is
                // saved.
                AccountDataHelper.setCode((capture1 as VerifyEmailBeforeChangeStep).host.getData(), "")
                AccountDataHelper.setPhoneNumber((capture1 as VerifyEmailBeforeChangeStep).host.getData(), "")
                AccountDataHelper.setResponse((capture1 as VerifyEmailBeforeChangeStep).host.getData(), it.data)
                (capture2 as AuthResultCallback2?)?.onResult(null, true)
                TraceSection.end("VerifyEmailBeforeChangeFlowStep@123.handleAction\$1")
            }
            11 -> { // VerifyEmailCodeForBindFlowStep.handleAction
                TraceSection.begin("VerifyEmailCodeForBindFlowStep@1a06.handleAction\$1")
                (capture0 as InputCodeFragmentV2.VerifyCodeActions.ClickResendEmailCodeAction).getFragment().onCodeResent()
                // After the fragment is told the code was resent, the email is stored again under
                // "args_email". The resend branches, kinds 11, 13 and 16, pass false to onResult,
                // while the send and verify branches pass true.
                ServiceLocator15.putString("args_email", (capture0 as InputCodeFragmentV2.VerifyCodeActions.ClickResendEmailCodeAction).getParams().email, (capture1 as VerificationMarker).getHost().getData())
                (capture2 as AuthResultCallback2?)?.onResult(null, false)
                TraceSection.end("VerifyEmailCodeForBindFlowStep@1a06.handleAction\$1")
            }
            12 -> { // InputPhoneForBindFlowStep.handleAction
                TraceSection.begin("InputPhoneForBindFlowStep@e270.handleAction\$1")
                // The phone number from the send-code params is written to the host data before
                // code_sent is set and the send is reported.
                AccountDataHelper.setPhoneNumber((capture0 as InputPhoneForBindStep).host.getData(), (capture1 as SendCodeActionParams).phoneNumber)
                (capture0 as InputPhoneForBindStep).host.getData().putBoolean("code_sent", true)
                // enter_from is read back from the host Bundle and is null if it was never stored;
                // "1" and "0" are passed unchanged.
                SendCodeReporter.report((capture0 as InputPhoneForBindStep).host.getData().getString("enter_from"), "1", "0")
                (capture2 as AuthResultCallback2?)?.onResult(null, true)
                TraceSection.end("InputPhoneForBindFlowStep@e270.handleAction\$1")
            }
            13 -> { // VerifyPhoneForBindFlowStep.handleAction
                // Marks code_sent, tells the fragment the code was resent, and then calls the
                // optional callback with false, ignoring result.
                TraceSection.begin("VerifyPhoneForBindFlowStep@5b3a.handleAction\$1")
                (capture0 as VerifyPhoneForBindStep).getHost().getData().putBoolean("code_sent", true)
                (capture1 as InputCodeFragmentV2.VerifyCodeActions.ClickResendPhoneCodeAction).getFragment().onCodeResent()
                (capture2 as AuthResultCallback2?)?.onResult(null, false)
                TraceSection.end("VerifyPhoneForBindFlowStep@5b3a.handleAction\$1")
            }
            14 -> { // VerifyPhoneForBindFlowStep.handleAction
                TraceSection.begin("VerifyPhoneForBindFlowStep@5b3a.handleAction\$3")
                // The response's data must be a VerifyPhoneData (or null) for the cast on the
                // verified-phone call to succeed.
                val code = result as LoginResponse2
                val action = capture0 as VerifyPhoneCodeActionParams2
                LoginTracker.track(action.trackInfo, action.trackEnabled)

                val fragment = capture1 as BaseAccountFlowFragment
                // The verify report takes the response status as a string, together with the
                // fragment's enter-from, enter-method and enter-type values.
                ChangeEmailUtils.reportVerifyResult(
                    fragment, true,
                    fragment.enterFrom(), fragment.enterMethod(),
                    code.data.status.toString(), 1, false, fragment.enterType()
                )
                // The phone number from the action is parsed before it is handed on together with
                // the fragment and the verified data.
                LoginHelper2.onPhoneVerified(PhoneNumberUtil.parse(action.phoneNumber), fragment, code.data as VerifyPhoneData?)
                // Static read kept; it loads LogConfig before the toast is built.
                LogConfig.value
                // The toast is built from the application context held by the service locator,
                // while its text comes from the fragment's resources.
                val toast = ToastBuilder2(ServiceLocator32.context)
                toast.setText(fragment.getString(R.string.dwt))
                toast.show()
                // This is the only branch that passes a non-null Bundle to onResult; it carries
                // the action's checkbox state under "ocl_checkbox_checked".
                val res = Bundle().apply { putBoolean("ocl_checkbox_checked", action.oclCheckboxChecked) }
                (capture2 as AuthResultCallback2?)?.onResult(res, true)
                TraceSection.end("VerifyPhoneForBindFlowStep@5b3a.handleAction\$3")
            }
            15 -> { // PIIInputPhoneFlowStep.handleAction
                TraceSection.begin("PIIInputPhoneFlowStep@1a48.handleAction\$1")
                // Mirrors kind 12, but the host comes from a PiiStepBase and the phone number from
                // ClickSendCodeActionParams.
                AccountDataHelper.setPhoneNumber((capture0 as PiiStepBase).getHost().getData(), (capture1 as ClickSendCodeActionParams).phoneNumber)
                (capture0 as PiiStepBase).getHost().getData().putBoolean("code_sent", true)
                SendCodeReporter.report((capture0 as PiiStepBase).getHost().getData().getString("enter_from"), "1", "0")
                (capture2 as AuthResultCallback2?)?.onResult(null, true)
                TraceSection.end("PIIInputPhoneFlowStep@1a48.handleAction\$1")
            }
            16 -> { // VerifyPIIEmailForBindFlowStep.handleAction
                // Mirrors kind 11, except that the host Bundle comes from a VerifyEmailForBindStep
                // instead of a VerificationMarker.
                TraceSection.begin("VerifyPIIEmailForBindFlowStep@cca5.handleAction\$1")
                (capture0 as InputCodeFragmentV2.VerifyCodeActions.ClickResendEmailCodeAction).getFragment().onCodeResent()
                ServiceLocator15.putString("args_email", (capture0 as InputCodeFragmentV2.VerifyCodeActions.ClickResendEmailCodeAction).getParams().email, (capture1 as VerifyEmailForBindStep).host.getData())
                (capture2 as AuthResultCallback2?)?.onResult(null, false)
                TraceSection.end("VerifyPIIEmailForBindFlowStep@cca5.handleAction\$1")
            }
            17 -> { // VerifyPasswordForUnbindEmailFlowStep.handleAction
                TraceSection.begin("VerifyPasswordForUnbindEmailFlowStep@fc56.handleAction\$1")
                // The successful password check is recorded on the flow first. The callback is not
                // called here; it is wrapped together with the flow and passed into the unbind
                // confirmation.
                val it = result as LoginResponse2
                (capture0 as VerifyPasswordForUnbindEmailFlow).onVerifyResult(true, 0, VerifyMethodKind.PASSWORD)
                ChangeEmailUtils.confirmUnbindEmail(
                    capture1 as BaseAccountFlowFragment?,
                    AwS386S0200000_27(capture0 as VerifyPasswordForUnbindEmailFlow?, capture2 as AuthResultCallback2?, 101)
                )
                // The ticket falls back to an empty string when the response data or its ticket
                // field is null, so the dispatched Bundle always has the key.
                val res = Bundle()
                ServiceLocator15.putString("ticket", (it.data as LoginErrorInfo?)?.ticket ?: "", res)
                // Kinds 17 and 18 both dispatch with the same two numbers, so a receiver cannot
                // tell email from phone by these values alone.
                ResultDispatcher.sendResult(17, 1, res)
                TraceSection.end("VerifyPasswordForUnbindEmailFlowStep@fc56.handleAction\$1")
            }
            18 -> { // VerifyPasswordForUnbindPhoneFlowStep.handleAction
                TraceSection.begin("VerifyPasswordForUnbindPhoneFlowStep@f163.handleAction\$1")
                // Parallel to kind 17, but it uses a BaseBindingFlowHandler and confirms a phone
                // unbind instead of an email unbind.
                val it = result as LoginResponse2
                (capture0 as BaseBindingFlowHandler).onVerifyResult(true, 0, VerifyMethodKind.PASSWORD)
                ChangeEmailUtils.confirmUnbindPhone(
                    capture1 as BaseAccountFlowFragment?,
                    AwS386S0200000_27(capture0 as BaseBindingFlowHandler?, capture2 as AuthResultCallback2?, 102)
                )
                // The same ticket fallback applies: a missing ticket is sent as an empty string.
                val res = Bundle()
                ServiceLocator15.putString("ticket", (it.data as LoginErrorInfo?)?.ticket ?: "", res)
                ResultDispatcher.sendResult(17, 1, res)
                TraceSection.end("VerifyPasswordForUnbindPhoneFlowStep@f163.handleAction\$1")
            }
            19 -> { // CredentialManagerService.tryLoginWithCredentialManager
                TraceSection.begin("CredentialManagerService@16d5.tryLoginWithCredentialManager\$3")
                // The login error is handled on the calling thread first. The same Throwable and
                // the optional parser are then posted to the activity's UI thread inside a
                // MergedRunnable.
                AccountApiHelper.handleLoginError(capture0 as Activity?, result as Throwable?, false, false, null, capture1 as AuthResult4?)
                (capture0 as Activity).runOnUiThread(
                    MergedRunnable(result as Throwable?, capture2 as ErrorCodeParser?, 60)
                )
                TraceSection.end("CredentialManagerService@16d5.tryLoginWithCredentialManager\$3")
            }
            20 -> { // RecommendRepo.getMoreMusicList
                TraceSection.begin("RecommendRepo@8c93.getMoreMusicList\$2\$1")
                // The fetched page is turned into a MusicFetchResult, merged by appendResult with
                // the view model's current list state, and the returned items are added to the
                // shared list. The latch is counted down only after that addAll, so a thread
                // waiting on it sees the new items.
                val ret = result as SuggestMusicList
                (capture1 as MutableList<MusicModel>).addAll((capture0 as MusicPanelViewModel2).appendResult((capture0 as MusicPanelViewModel2).listState, MusicFetchResult(ret.musicList, 0L, 0, ret.cursor, ret.hasMore, ret.fromRecommend as Boolean, (capture0 as MusicPanelViewModel2).listState.source, ret.logPb, 134)))
                (capture2 as CountDownLatch).countDown()
                TraceSection.end("RecommendRepo@8c93.getMoreMusicList\$2\$1")
            }
        }
    }
}
