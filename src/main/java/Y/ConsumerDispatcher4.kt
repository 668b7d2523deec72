package Y

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import app.ui.AccountDataHelper
import app.ui.ActivityStack2
import app.ui.ApiServerException2
import app.ui.BindServiceProvider
import app.ui.CameraLayoutComponent3
import app.ui.Consumer2
import app.ui.EnterAction
import app.ui.EventTracker43
import app.ui.FeedLogger
import app.ui.IoScheduler2
import app.ui.ListUtils17
import app.ui.LoginResponse2
import app.ui.LoginResponse3
import app.ui.LoginTracker2
import app.ui.MainScheduler
import app.ui.NextPageType
import app.ui.NoOpObserver6
import app.ui.PagePauseEvent
import app.ui.ParamsBuilder
import app.ui.PendingRunTracker
import app.ui.PushChannel2
import app.ui.RecheckTimerTask
import app.ui.ResourceUtils
import app.ui.ResultCode3
import app.ui.ScreenTimeApiHolder
import app.ui.SessionManager
import app.ui.SettingsManager2
import app.ui.ThirdPartyLoginFlow
import app.ui.TimeLockHelper
import app.ui.ToastBuilder6
import app.ui.TraceLogger
import app.ui.ViewUtils5
import app.ui.appendContextMetrics
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.account.bind.BindEmailCodeVerifyFragment
import com.ss.android.ugc.aweme.account.oneclicklogin.IOneClickLoginService
import com.ss.android.ugc.aweme.anchor.AddAnchorViewModel
import com.ss.android.ugc.aweme.compliance.consent.serviceimpl.PNSDeviceConsentServiceImpl
import com.ss.android.ugc.aweme.compliance.protection.digitalwellbeing.api.ScreenTimePopupShowRequest
import com.ss.android.ugc.aweme.compliance.protection.timelock.ui.fragment.TimeUnlockFragment
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.setting.serverpush.compose.unlogin.PushSettingsUnLoginVM
import com.ss.android.ugc.aweme.setting.serverpush.model.NotificationSettings
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.SettingsRvmpComposeViewModel
import com.ss.android.ugc.aweme.shortvideo.page.linkanchor.LinkValidateResult
import com.ss.android.ugc.aweme.topic.trendingtopic.VideoTrendingTopicListViewModel
import com.ss.android.ugc.aweme.topic.trendingtopic.api.TrendingTopicListResponse
import com.ss.android.ugc.awemepushlib.interaction.PushSheduler
import com.ss.android.ugc.bytex.pthread.base.proxy.PthreadTimer
import com.ss.android.ugc.profile.business.ur.editprofile.vm.ProfileEditProfileViewModel
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tiktok.pns.screen.interfaces.PnSDigitalWellbeingSDKService
import kotlin.jvm.internal.AFwS262S0000000_27
import kotlin.jvm.internal.AwS589S0100000_27

/**
 * Consumer whose behaviour is chosen by [index]; each handler receives the captured [target].
 */
public class ConsumerDispatcher4 public constructor(public var target: Any?, public val index: Int) : Consumer2 {
    public companion object {
        @JvmStatic
        public fun onFeaturesOrderUpdated(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("ProfileEditProfileViewModel@b1a8.updateFeaturesOrder\$1")
            (dispatcher.target as ProfileEditProfileViewModel).isLoading.setValue(false)
            (dispatcher.target as ProfileEditProfileViewModel).featureOrder.clear()
            (dispatcher.target as ProfileEditProfileViewModel).featureOrder.addAll((dispatcher
                    .target as ProfileEditProfileViewModel).savedFeatureOrder)
            (dispatcher.target as ProfileEditProfileViewModel).isOrderUpdated.setValue(true)
            TraceLogger.end("ProfileEditProfileViewModel@b1a8.updateFeaturesOrder\$1")
        }

        @JvmStatic
        public fun onFeaturesOrderUpdateFailed(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("ProfileEditProfileViewModel@b1a8.updateFeaturesOrder\$2")
            val throwable = value as Throwable
            (dispatcher.target as ProfileEditProfileViewModel).isLoading.setValue(false)
            if (throwable is ApiServerException2 && !TextUtils.isEmpty(throwable.errorMsg)) {
                (dispatcher.target as ProfileEditProfileViewModel).errorMessage.setValue(throwable.errorMsg)
            } else {
                (dispatcher.target as ProfileEditProfileViewModel).errorMessage.setValue(ResourceUtils.getString(R.string.squ))
            }
            val viewModel = dispatcher.target as ProfileEditProfileViewModel
            viewModel.featureOrderState.setValue(viewModel.featureOrder)
            TraceLogger.end("ProfileEditProfileViewModel@b1a8.updateFeaturesOrder\$2")
        }

        @JvmStatic
        public fun onFragmentCreated(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("BindEmailCodeVerifyFragment@e424.onCreate\$1")
            (dispatcher.target as BindEmailCodeVerifyFragment).requestCodeWhenReady()
            TraceLogger.end("BindEmailCodeVerifyFragment@e424.onCreate\$1")
        }

        @JvmStatic
        public fun onUnLoginPushSettingsLoaded(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("PushSettingsUnLoginVM@2a0b.requestUnLoginPushSettings\$2")
            value as NotificationSettings
            (dispatcher.target as PushSettingsUnLoginVM).setState(AwS589S0100000_27(value, 319))
            PushSettingsUnLoginVM.lastSettings = value
            TraceLogger.end("PushSettingsUnLoginVM@2a0b.requestUnLoginPushSettings\$2")
        }

        @JvmStatic
        public fun onPagePauseStateChanged(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("SettingsRvmpComposeViewModel@d831.onPagePause\$2")
            val pauseEvent = value as PagePauseEvent
            if (pauseEvent.needsRelease && ActivityStack2.isForeground()) {
                pauseEvent.releaser.release()
            }
            (dispatcher.target as
                    SettingsRvmpComposeViewModel).pageDisposable?.dispose()
            TraceLogger.end("SettingsRvmpComposeViewModel@d831.onPagePause\$2")
        }

        @JvmStatic
        public fun onLottieCompositionLoaded(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("AICreateResDownloader@fad9.getLottieComposition\$2")
            (dispatcher.target as
                    Function1<Any?, Any?>).invoke(value)
            TraceLogger.end("AICreateResDownloader@fad9.getLottieComposition\$2")
        }

        @JvmStatic
        public fun onTopicListLoaded(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("VideoTrendingTopicListViewModel@43da.refresh\$3")
            value as TrendingTopicListResponse
            if (value.status_code == 0) {
                (dispatcher.target as VideoTrendingTopicListViewModel).billboardInfos.clear()
                val topicList = value.topicList
                if (topicList != null) {
                    var hasSelectedTopic = false
                    val viewModel = dispatcher.target as VideoTrendingTopicListViewModel
                    for (billboardInfo in topicList) {
                        if (billboardInfo == null) {
                            continue
                        }
                        val topics = billboardInfo.topics
                        if (topics != null && !topics.isEmpty()) {
                            if (ListUtils17.containsTopic(topics, viewModel.selectedTopic)) {
                                hasSelectedTopic = true
                            }
                            viewModel.billboardInfos.add(billboardInfo)
                        }
                    }
                    if (hasSelectedTopic) {
                        val viewModel = dispatcher.target as VideoTrendingTopicListViewModel
                        viewModel.setState(AwS589S0100000_27(viewModel, 227))
                        TraceLogger.end("VideoTrendingTopicListViewModel@43da.refresh\$3")
                        return
                    }
                }
                // The selected topic is not in any returned list, so it is added to the first one.
                val viewModel = dispatcher.target as VideoTrendingTopicListViewModel
                val selectedTopic = viewModel.selectedTopic
                if (selectedTopic != null && !viewModel.billboardInfos.isEmpty()) {
                    ListProtector.get(viewModel.billboardInfos,
                            0).topics?.add(selectedTopic)
                }
                viewModel.setState(AwS589S0100000_27(viewModel, 227))
            } else {
                val viewModel = dispatcher.target as VideoTrendingTopicListViewModel
                viewModel.setState(AwS589S0100000_27(viewModel, 228))
            }
            TraceLogger.end("VideoTrendingTopicListViewModel@43da.refresh\$3")
        }

        @JvmStatic
        public fun onTopicListFailed(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("VideoTrendingTopicListViewModel@43da.refresh\$4")
            value as Throwable
            FeedLogger.logger.logError("topic", value)
            val viewModel = dispatcher.target as VideoTrendingTopicListViewModel
            viewModel.setState(AwS589S0100000_27(viewModel, 229))
            TraceLogger.end("VideoTrendingTopicListViewModel@43da.refresh\$4")
        }

        @JvmStatic
        public fun onPushConfigUpdated(dispatcher: ConsumerDispatcher4, value: Any?) {
            val context = dispatcher.target as Context
            TraceLogger.begin("PushInitializer@b651.pushCoreInitWhenConfigUpdate\$1L")
            PendingRunTracker.INSTANCE.markPending("pushCoreInitWhenConfigUpdate_run_or_pending")
            PendingRunTracker.INSTANCE.markRun("pushCoreInitWhenConfigUpdate_run_or_pending")
            PushSheduler.post(PushConfigRunnable(context, 111))
            TraceLogger.end("PushInitializer@b651.pushCoreInitWhenConfigUpdate\$1L")
        }

        @JvmStatic
        public fun onCameraLayoutCreated(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("CameraLayoutMobComponent@a1e8.onCreate\$2")
            appendContextMetrics((dispatcher.target as
                    CameraLayoutComponent3).shortVideoContext)
            TraceLogger.end("CameraLayoutMobComponent@a1e8.onCreate\$2")
        }

        @JvmStatic
        public fun onAppEnterForegroundConsent(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("PNSDeviceConsentServiceImpl@c354.onAppEnterForeground\$1")
            val consentService = dispatcher.target as PNSDeviceConsentServiceImpl
            if (consentService.pollTimer == null) {
                val pollTimer = PthreadTimer("PNSDeviceConsentServiceImpl")
                consentService.pollTimer = pollTimer
                pollTimer.schedule(RecheckTimerTask(consentService),
                        3000L, 5000L)
            }
            consentService.showConsentPopupOnMain()
            TraceLogger.end("PNSDeviceConsentServiceImpl@c354.onAppEnterForeground\$1")
        }

        @JvmStatic
        public fun onFamilyPairingUnlock(dispatcher: ConsumerDispatcher4, value: Any?) {
            val fragment = dispatcher.target as TimeUnlockFragment
            TraceLogger.begin("TimeUnlockFragment@c0a1.doFamilyPairingUnLock\$1L")
            fragment.activity!!.finish()
            ServiceManager.get().getService(PnSDigitalWellbeingSDKService::class.java).sendActionRequest(PushChannel2.DAILY_SCREEN_TIME,
                    ResultCode3.OK, null, null)
            val contentView = fragment.contentView
            fragment.activity?.let { hostActivity ->
                val inputMethodManager = ViewUtils5.findService(hostActivity, "input_method") as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(contentView.windowToken, 0)
            }
            val timeLockHelper = TimeLockHelper.getUnlockState()
            if (timeLockHelper != null) {
                for (successCallback in timeLockHelper.observers) {
                    successCallback.onSuccess(true)
                }
                timeLockHelper.observers.clear()
                val timeLockHelperSessionManager = SessionManager.getInstance()
                synchronized(timeLockHelperSessionManager) {
                    timeLockHelperSessionManager.sessions.values.remove(timeLockHelper)
                }
            } else {
                val toastBuilder = ToastBuilder6(fragment)
                toastBuilder.setText(R.string.u0n)
                toastBuilder.show()
                if (SettingsManager2.getPrimaryProvider().getInt(31744,
                                0, "enable_stm_cross_devices", true) == 1) {
                    // Days since the epoch.
                    val day = (System.currentTimeMillis() / 86400000L).toInt()
                    ScreenTimeApiHolder.api.postPopupComplete(ScreenTimePopupShowRequest(day,
                            3)).subscribeOn(IoScheduler2.getScheduler()).observeOn(MainScheduler.getMainScheduler()).subscribe(NoOpObserver6(0))
                }
            }
            TraceLogger.end("TimeUnlockFragment@c0a1.doFamilyPairingUnLock\$1L")
        }

        @JvmStatic
        public fun onAnchorValidating(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("AddAnchorViewModel@1940.validate\$4")
            (dispatcher.target as AddAnchorViewModel).setState(AFwS262S0000000_27.`get$arr$`(346))
            TraceLogger.end("AddAnchorViewModel@1940.validate\$4")
        }

        @JvmStatic
        public fun onEmailCodeValidated(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("BindEmailCodeVerifyFragment@e424.onValidateCode\$1")
            value as LoginResponse2
            val fragment = dispatcher.target as BindEmailCodeVerifyFragment
            LoginTracker2.trackFlowInfo(fragment.flowInfo, fragment.isDialogShowing)
            val currentUser = BindServiceProvider.getCurrentUser()
            val optString =
                    value.result.json?.optJSONObject("data")?.optString("email") ?: ""
            val arguments = fragment.arguments
            if (arguments == null || !arguments.getBoolean("is_mandatory_two_sv", false)) {
                currentUser.setEmail(optString)
                currentUser.setEmailVerified(true)
                currentUser.setHasEmail(true)
            }
            val toastArguments = fragment.arguments
            if (toastArguments != null && toastArguments.getBoolean("show_success_toast", true)) {
                val toastMessage = if ((fragment.isFirstBind.value as Boolean)) R.string.tu7 else (
                        if ((fragment.bindClickListeners.value as Boolean)) R.string.tv_
                        else R.string.iff)
                fragment.activity?.let { hostActivity ->
                    val toastBuilder = ToastBuilder6(hostActivity)
                    toastBuilder.setText(toastMessage)
                    toastBuilder.setIcon(R.raw.icon_tick_circle_fill)
                    toastBuilder.setTint(R.attr.ys)
                    toastBuilder.setPersistent(true)
                    toastBuilder.setDuration(5000L)
                    toastBuilder.show()
                }
            }
            val paramsBuilder = ParamsBuilder()
            paramsBuilder.putInt(1, "type")
            EventTracker43.trackEventAll("email_bundling_success", paramsBuilder.params)
            fragment.arguments?.let { origArgs ->
                val bundle = Bundle()
                ViewUtils5.putBundleString("platform", "email", bundle)
                ViewUtils5.putBundleString("bound_email", optString, bundle)
                AccountDataHelper.putTicket(bundle, value.result.json?.optJSONObject("data")?.optString("ticket") ?: "")
                fragment.applyBundle(bundle)
                ViewUtils5.copyBundleKey(origArgs, bundle, "final_data")
            }
            if (fragment.isSignupFlow()) {
                if (fragment.currentTab?.isChecked == true) {
                    (pluggableSpi(IOneClickLoginService::class.java) as
                            IOneClickLoginService?)?.launchAuthorization(EnterAction.SIGN_UP, fragment.enterFrom,
                            fragment.enterMethod, null, null)
                }
                var args = fragment.arguments
                if (args == null) {
                    args = Bundle()
                }
                args.putInt("next_page", NextPageType.OPTIONAL_SIGNUP_PAGES.value)
                args.putInt("previous_page",
                        fragment.getPageType().value)
                fragment.goToPage(args)
            } else {
                fragment.goToNextPage(fragment.arguments ?: Bundle())
            }
            TraceLogger.end("BindEmailCodeVerifyFragment@e424.onValidateCode\$1")
        }

        @JvmStatic
        public fun onAnchorLinkValidated(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("AddAnchorViewModel@1940.validate\$5")
            value as LinkValidateResult
            if (value.statusCode == 0) {
                (dispatcher.target as AddAnchorViewModel).setState(AFwS262S0000000_27.`get$arr$`(347))
                (dispatcher.target as AddAnchorViewModel).validatedAnchor = (dispatcher.target
                        as
                        AddAnchorViewModel).anchor
            } else {
                (dispatcher.target as AddAnchorViewModel).setState(AwS589S0100000_27(value, 282))
            }
            TraceLogger.end("AddAnchorViewModel@1940.validate\$5")
        }

        @JvmStatic
        public fun onAuthorizeSuccess(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("AuthorizeProcessor@b443.onSuccess\$1")
            (dispatcher.target as
                    ThirdPartyLoginFlow).onTokenLoginSuccess((value as LoginResponse3).tokenData)
            TraceLogger.end("AuthorizeProcessor@b443.onSuccess\$1")
        }

        @JvmStatic
        public fun onAuthorizeError(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("AuthorizeProcessor@b443.onSuccess\$2")
            (dispatcher.target as
                    ThirdPartyLoginFlow).handleError(value as Throwable,false)
            TraceLogger.end("AuthorizeProcessor@b443.onSuccess\$2")
        }

    }

}
