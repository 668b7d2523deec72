package Y

import android.text.TextUtils
import app.ui.AiMusicPresenter
import app.ui.ApiServerException2
import app.ui.AppContextHolder20
import app.ui.Consumer2
import app.ui.EffectReporter5
import app.ui.LocalNotifyReporter
import app.ui.LocalNotifyValidator
import app.ui.LoginTracker2
import app.ui.MainThreadExecutor22
import app.ui.MobileBindingFlow
import app.ui.MusicListParams2
import app.ui.MusicLogger
import app.ui.MusicTab
import app.ui.NetworkErrorUtils
import app.ui.ProtectionCallback
import app.ui.PushEventHub
import app.ui.PushNotifyEvent
import app.ui.ScreenTimeConfig
import app.ui.ShortVideoHolder
import app.ui.StringBuilderUtils
import app.ui.ThreadDispatchHelper
import app.ui.ToolsLog
import app.ui.TraceLogger
import app.ui.TrackingParams4
import app.ui.UnbindEmailVerifyStep
import app.ui.UnbindPhoneEmailVerifyStep
import app.ui.VerifyMethodKind
import app.ui.VerifyPasswordForUnbindEmailFlow
import app.ui.VerifyPasswordForUnbindPhoneFlow
import app.ui.ViewUtils5
import com.bytedance.push.PushBody
import com.ss.android.ugc.aweme.account.changemail.ChangeEmailVerifyFragment
import com.ss.android.ugc.aweme.account.unbind.UnbindInputCodeFragment
import com.ss.android.ugc.aweme.compliance.api.services.consent.ITpcConsentService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.performance.OpenEditMusicPanelPerformanceMonitor
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.SettingsRvmpComposeViewModel
import com.ss.android.ugc.aweme.shortvideo.model.SuggestMusicList
import com.ss.android.ugc.awemepushapi.IPushApi
import com.ss.android.ugc.localnotify.api.LocalNotifyInfoResponse
import com.ss.android.ugc.profile.business.profile.edit.list.ProfileLinksOrderViewModel
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.AFwS262S0000000_27
import kotlin.jvm.internal.AwS554S0100000_27
import kotlin.jvm.internal.AwS589S0100000_27
import org.json.JSONException
import org.json.JSONObject

class ConsumerDispatcher4 : Consumer2 {
    // Object captured by the callback; its type depends on the callback.
    @JvmField
    var target: Any? = null

    companion object {
        @JvmStatic
        fun ConsumerDispatcher4.verifyEmailUnbindEmailError(it: Any?) {
            TraceLogger.begin("VerifyEmailForUnbindEmailFlowStep@bdba.handleAction\$3")
            val error = it as Throwable
            val step = target as UnbindEmailVerifyStep
            step.onVerifyResult(false, NetworkErrorUtils.getErrorCode(error), VerifyMethodKind.EMAIL)
            TraceLogger.end("VerifyEmailForUnbindEmailFlowStep@bdba.handleAction\$3")
        }

        @JvmStatic
        fun ConsumerDispatcher4.verifyEmailUnbindPhoneError(it: Any?) {
            TraceLogger.begin("VerifyEmailForUnbindPhoneFlowStep@b2c7.handleAction\$3")
            val error = it as Throwable
            val step = target as UnbindPhoneEmailVerifyStep
            step.onVerifyResult(false, NetworkErrorUtils.getErrorCode(error), VerifyMethodKind.EMAIL)
            TraceLogger.end("VerifyEmailForUnbindPhoneFlowStep@b2c7.handleAction\$3")
        }

        @JvmStatic
        fun ConsumerDispatcher4.verifyPasswordUnbindEmailError(it: Any?) {
            TraceLogger.begin("VerifyPasswordForUnbindEmailFlowStep@fc56.handleAction\$2")
            val error = it as Throwable
            val step = target as VerifyPasswordForUnbindEmailFlow
            step.onVerifyResult(false, NetworkErrorUtils.getErrorCode(error), VerifyMethodKind.PASSWORD)
            TraceLogger.end("VerifyPasswordForUnbindEmailFlowStep@fc56.handleAction\$2")
        }

        @JvmStatic
        fun ConsumerDispatcher4.verifyPasswordUnbindPhoneError(it: Any?) {
            TraceLogger.begin("VerifyPasswordForUnbindPhoneFlowStep@f163.handleAction\$2")
            val error = it as Throwable
            val step = target as VerifyPasswordForUnbindPhoneFlow
            step.onVerifyResult(false, NetworkErrorUtils.getErrorCode(error), VerifyMethodKind.PASSWORD)
            TraceLogger.end("VerifyPasswordForUnbindPhoneFlowStep@f163.handleAction\$2")
        }

        @JvmStatic
        fun ConsumerDispatcher4.protectionSettingsError(it: Any?) {
            TraceLogger.begin("ProtectionPresenter@53fb.getProtectionSettings\$2")
            val error = it as Throwable
            ScreenTimeConfig.requesting = false
            val callback = target as ProtectionCallback?
            if (callback != null) {
                callback.onFailed(error as Exception)
            }
            TraceLogger.end("ProtectionPresenter@53fb.getProtectionSettings\$2")
        }

        @JvmStatic
        fun ConsumerDispatcher4.updateFeaturesOrderSuccess(it: Any?) {
            TraceLogger.begin("ProfileLinksOrderViewModel@33cc.updateFeaturesOrder\$1\$1")
            val viewModel = target as ProfileLinksOrderViewModel
            viewModel.setState(AFwS262S0000000_27.`get$arr$`(428))
            val viewModel2 = target as ProfileLinksOrderViewModel
            (viewModel2.savedOrder as ArrayList<Int>).clear()
            val viewModel3 = target as ProfileLinksOrderViewModel
            (viewModel3.savedOrder as ArrayList<Int>).addAll(viewModel3.editedOrder)
            val viewModel4 = target as ProfileLinksOrderViewModel
            viewModel4.setState(AFwS262S0000000_27.`get$arr$`(429))
            TraceLogger.end("ProfileLinksOrderViewModel@33cc.updateFeaturesOrder\$1\$1")
        }

        @JvmStatic
        fun ConsumerDispatcher4.updateFeaturesOrderError(it: Any?) {
            TraceLogger.begin("ProfileLinksOrderViewModel@33cc.updateFeaturesOrder\$1\$2")
            val error = it as Throwable
            val viewModel = target as ProfileLinksOrderViewModel
            viewModel.setState(AFwS262S0000000_27.`get$arr$`(430))
            if (error is ApiServerException2 && !TextUtils.isEmpty(error.getErrorMsg())) {
                val viewModel2 = target as ProfileLinksOrderViewModel
                viewModel2.setState(AwS589S0100000_27(error, 410))
            } else {
                val viewModel2 = target as ProfileLinksOrderViewModel
                viewModel2.setState(AFwS262S0000000_27.`get$arr$`(431))
            }
            val viewModel3 = target as ProfileLinksOrderViewModel
            viewModel3.setState(AwS589S0100000_27(viewModel3, 411))
            TraceLogger.end("ProfileLinksOrderViewModel@33cc.updateFeaturesOrder\$1\$2")
        }

        @JvmStatic
        fun ConsumerDispatcher4.doRequestNotificationsResult(it: Any?) {
            TraceLogger.begin("DoNotifyWork@70db.doRequestNotifications\$1")
            val response = it as LocalNotifyInfoResponse
            val logInfo = target as JSONObject
            logInfo.put("status_code", response.status_code)
            if (response.status_code != 0) {
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("getLocalNotifyInfo() - error! status_code = ").append(response.status_code))
                LocalNotifyReporter.report(target as JSONObject)
            } else {
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("getLocalNotifyInfo() - Received msg: ").append(response.pushMsg))
                if (TextUtils.isEmpty(response.pushMsg)) {
                    val json = target as JSONObject
                    json.put("has_message", false)
                    LocalNotifyReporter.report(target as JSONObject)
                } else {
                    var parsedBody: PushBody? = null
                    // Set when the message was already reported as duplicate or invalid
                    var reported = false
                    try {
                        parsedBody = PushBody(JSONObject(response.pushMsg))
                        val json = target as JSONObject
                        json.put("has_message", true)
                        try {
                            val json2 = target as JSONObject
                            json2.put("rule_id", parsedBody.id.toString())
                            val json3 = target as JSONObject
                            json3.put("rule_id64", parsedBody.rid64.toString())
                        } catch (ignored: Exception) {
                            // no-op
                        }
                        if (LocalNotifyValidator.isDuplicate(parsedBody)) {
                            val duplicateJson = target as JSONObject
                            duplicateJson.put("message_invalid_reason", "duplicate")
                            LocalNotifyReporter.report(target as JSONObject)
                            reported = true
                        } else if (!LocalNotifyValidator.checkValid(parsedBody, target as JSONObject)) {
                            LocalNotifyReporter.report(target as JSONObject)
                            reported = true
                        }
                    } catch (e: JSONException) {
                        val json = target as JSONObject
                        json.put("message_invalid_reason", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("json_exception: ").append(e.message)))
                        ViewUtils5.reportException(e)
                    } finally {
                        // A message addressed to another account is announced as an event
                        if (parsedBody != null && !TextUtils.isEmpty(parsedBody.targetSecUid) && !TextUtils.equals(parsedBody.targetSecUid, PushEventHub.instance.accountManager.currentUser.getSecUid())) {
                            MainThreadExecutor22.post(PushNotifyEvent(10000, parsedBody))
                        }
                    }
                    if (reported) {
                        TraceLogger.end("DoNotifyWork@70db.doRequestNotifications\$1")
                        return
                    }
                    if (parsedBody != null) {
                        val localPushLogInfo = target as JSONObject?
                        LocalNotifyValidator.recordMessage(parsedBody)
                        val msgBody = parsedBody.buildBody()
                        if (TextUtils.isEmpty(msgBody)) {
                            localPushLogInfo?.put("message_invalid_reason", "empty_body")
                        } else {
                            val pushService = ServiceManager.get().getService(IPushApi::class.java)
                            pushService.handleLocalMessage(AppContextHolder20.getContext(), msgBody, localPushLogInfo)
                        }
                    }
                    LocalNotifyReporter.report(target as JSONObject)
                }
            }
            TraceLogger.end("DoNotifyWork@70db.doRequestNotifications\$1")
        }

        @JvmStatic
        fun ConsumerDispatcher4.resendCodeDone(it: Any?) {
            TraceLogger.begin("ChangeEmailVerifyFragment@4532.resendCode\$1")
            val fragment = target as ChangeEmailVerifyFragment
            fragment.onCodeResent()
            TraceLogger.end("ChangeEmailVerifyFragment@4532.resendCode\$1")
        }

        @JvmStatic
        fun ConsumerDispatcher4.moreMusicListDone(it: Any?) {
            TraceLogger.begin("RecommendRepo@8c93.getMoreMusicList\$2\$2")
            val latch = target as CountDownLatch
            latch.countDown()
            TraceLogger.end("RecommendRepo@8c93.getMoreMusicList\$2\$2")
        }

        @JvmStatic
        fun ConsumerDispatcher4.aiMusicListError(it: Any?) {
            TraceLogger.begin("RecommendMusicTabViewV2@7c1c.buildAIMusicList\$9")
            val error = it as Throwable
            val presenter = target as AiMusicPresenter
            ToolsLog.info(MusicLogger.TAG, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Get AI Recommend Music Failed. Reason:").append(error.message)))
            val state = presenter.aiMusicState
            state.loading = false
            presenter.onLoadEnd()
            ShortVideoHolder.helper.end(OpenEditMusicPanelPerformanceMonitor, "music_data_set")
            val tabName = MusicTab.TAB_AI.getStringValue()
            EffectReporter5.reportTabResult("edit_music", tabName, "", false)
            TraceLogger.end("RecommendMusicTabViewV2@7c1c.buildAIMusicList\$9")
        }

        @JvmStatic
        fun ConsumerDispatcher4.aiAdapterSuggestResult(it: Any?) {
            TraceLogger.begin("RecommendMusicTabViewV2@7c1c.initAIAdapter\$3\$dp\$1")
            val list = it as SuggestMusicList
            val presenter = target as AiMusicPresenter
            val state = presenter.aiMusicState
            val params = MusicListParams2(
                list.musicList,
                0L,
                0,
                list.cursor,
                list.hasMore,
                list.fromRecommend,
                state.tabType,
                list.logPb,
                134
            )
            presenter.bindMusicList(state, params)
            TraceLogger.end("RecommendMusicTabViewV2@7c1c.initAIAdapter\$3\$dp\$1")
        }

        @JvmStatic
        fun ConsumerDispatcher4.aiAdapterRefresh(it: Any?) {
            TraceLogger.begin("RecommendMusicTabViewV2@7c1c.initAIAdapter\$3\$dp\$2")
            val presenter = target as AiMusicPresenter
            ThreadDispatchHelper.postDelayed(0L, AwS554S0100000_27(presenter, 1170))
            TraceLogger.end("RecommendMusicTabViewV2@7c1c.initAIAdapter\$3\$dp\$2")
        }

        @JvmStatic
        fun ConsumerDispatcher4.onPageResumedConsent(it: Any?) {
            TraceLogger.begin("SettingsRvmpComposeViewModel@d831.onPageResumed\$1")
            val service = it as ITpcConsentService
            service.syncConsent()
            val viewModel = target as SettingsRvmpComposeViewModel
            val disposable = viewModel.consentDisposable
            if (disposable != null) {
                disposable.dispose()
            }
            TraceLogger.end("SettingsRvmpComposeViewModel@d831.onPageResumed\$1")
        }

        @JvmStatic
        fun ConsumerDispatcher4.validateEmailCodeSuccess(it: Any?) {
            TraceLogger.begin("UnbindInputCodeFragment@7203.validateEmailCode\$1")
            val tracker = LoginTracker2
            val fragment = target as UnbindInputCodeFragment
            val info = fragment.loginFlowInfo
            val showPopup = fragment.isDialogShowing
            tracker.trackVerifySuccess(info, showPopup)
            val fragment2 = target as UnbindInputCodeFragment
            fragment2.onVerifyCodeResult(0, true)
            val flow = MobileBindingFlow
            val fragment3 = target as UnbindInputCodeFragment
            if (flow.isFromBindFlow(fragment3)) {
                val helper = TrackingParams4
                val fragment4 = target as UnbindInputCodeFragment
                helper.proceedWithBinding(fragment4, null)
            } else {
                val helper = TrackingParams4
                val fragment4 = target as UnbindInputCodeFragment
                helper.proceedWithUnbinding(fragment4, null)
            }
            TraceLogger.end("UnbindInputCodeFragment@7203.validateEmailCode\$1")
        }

        @JvmStatic
        fun ConsumerDispatcher4.validateEmailCodeError(it: Any?) {
            TraceLogger.begin("UnbindInputCodeFragment@7203.validateEmailCode\$2")
            val error = it as Throwable
            val fragment = target as UnbindInputCodeFragment
            fragment.onVerifyCodeResult(NetworkErrorUtils.getErrorCode(error), false)
            TraceLogger.end("UnbindInputCodeFragment@7203.validateEmailCode\$2")
        }

        @JvmStatic
        fun ConsumerDispatcher4.validatePhoneCodeSuccess(it: Any?) {
            TraceLogger.begin("UnbindInputCodeFragment@7203.validatePhoneCode\$1")
            val tracker = LoginTracker2
            val fragment = target as UnbindInputCodeFragment
            val info = fragment.loginFlowInfo
            val showPopup = fragment.isDialogShowing
            tracker.trackVerifySuccess(info, showPopup)
            val fragment2 = target as UnbindInputCodeFragment
            fragment2.onVerifyCodeResult(0, true)
            val flow = MobileBindingFlow
            val fragment3 = target as UnbindInputCodeFragment
            if (flow.isFromBindFlow(fragment3)) {
                val helper = TrackingParams4
                val fragment4 = target as UnbindInputCodeFragment
                helper.proceedWithBinding(fragment4, null)
            } else {
                val helper = TrackingParams4
                val fragment4 = target as UnbindInputCodeFragment
                helper.proceedWithUnbinding(fragment4, null)
            }
            TraceLogger.end("UnbindInputCodeFragment@7203.validatePhoneCode\$1")
        }

        @JvmStatic
        fun ConsumerDispatcher4.validatePhoneCodeError(it: Any?) {
            TraceLogger.begin("UnbindInputCodeFragment@7203.validatePhoneCode\$2")
            val error = it as Throwable
            val fragment = target as UnbindInputCodeFragment
            fragment.onVerifyCodeResult(NetworkErrorUtils.getErrorCode(error), false)
            TraceLogger.end("UnbindInputCodeFragment@7203.validatePhoneCode\$2")
        }
    }
}
