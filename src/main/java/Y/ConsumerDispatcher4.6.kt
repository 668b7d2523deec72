package Y

import app.ui.BindServiceProvider
import app.ui.BottomSheetGestureListener
import app.ui.LazyConstant5000
import app.ui.LifecycleCallbackHolder
import app.ui.LoginEventReporter
import app.ui.LoginResponse3
import app.ui.LoginScene
import app.ui.LoginTracker2
import app.ui.NetworkErrorUtils
import app.ui.NextPageType
import app.ui.OverlayParams
import app.ui.PhoneCodeResult
import app.ui.PhoneLoginHelper
import app.ui.SheetDragHandler
import app.ui.SheetGestureCallbacks
import app.ui.SignupPhoneViewHolder
import app.ui.TopicItem4
import app.ui.TraceLogger
import app.ui.TwoStepCodeResult
import app.ui.VerifyTracker
import app.ui.ViewUtils5
import app.ui.AuthCallback2
import app.ui.ApiException6
import app.ui.EmailCodeResult
import app.ui.Consumer2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.GestureDetector
import android.view.View
import com.ss.android.ugc.aweme.account.changemail.VerifyEmailBeforeChangeFragment
import com.ss.android.ugc.aweme.account.login.authorize.AuthorizeActivity
import com.ss.android.ugc.aweme.account.login.twostep.TwoStepVerifyEmailFor2046Fragment
import com.ss.android.ugc.aweme.account.login.twostep.TwoStepVerifySmsFor2046Fragment
import com.ss.android.ugc.aweme.account.login.twostep.VerifyEmailForTicketFragment
import com.ss.android.ugc.aweme.account.login.twostep.VerifyPhoneForTicketFragment
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils
import com.ss.android.ugc.aweme.feed.flexible.FlexibleSheetAssem
import com.ss.android.ugc.aweme.feed.model.trendingtopic.VideoTrendingTopic
import com.ss.android.ugc.aweme.paidcontent.viewmodel.SeriesPostViewModel
import com.ss.android.ugc.aweme.topic.trendingtopic.VideoTrendingTopicSearchViewModel
import com.ss.android.ugc.aweme.topic.trendingtopic.api.TrendingTopicSearchResponse
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AFwS262S0000000_27
import kotlin.jvm.internal.AwS589S0100000_27

/**
 * Shared consumer whose callbacks all act on the object held in [target].
 */
open class ConsumerDispatcher4 : Consumer2<Any?> {
    @JvmField
    var target: Any? = null

    companion object {
        @JvmStatic public final fun accept(source: ConsumerDispatcher4, o: Any?) {
                TraceLogger.begin("VideoTrendingTopicSearchViewModel@15e.getTopicList$1")
                val resp = o as TrendingTopicSearchResponse
                if (resp.status_code == 0) {
                    resp.topics?.let { topics ->
                        topics.forEach { topic ->
                            topic?.let { ((source.target as VideoTrendingTopicSearchViewModel).topicList as ArrayList<VideoTrendingTopic>).add(it) }
                        }
                    }
                    val items = ArrayList<TopicItem4>()
                    ((source.target as VideoTrendingTopicSearchViewModel).topicList as ArrayList<VideoTrendingTopic>).forEach {
                        items.add(TopicItem4(it))
                    }
                    val viewModel = source.target as VideoTrendingTopicSearchViewModel
                    viewModel.setState(AwS589S0100000_27(viewModel, 21))
                } else {
                    (source.target as VideoTrendingTopicSearchViewModel).setState(AFwS262S0000000_27.`get$arr$`(10))
                }
                TraceLogger.end("VideoTrendingTopicSearchViewModel@15e.getTopicList$1")
            }

            @JvmStatic public final fun accept2(source: ConsumerDispatcher4, o: Any?) {
                TraceLogger.begin("SeriesPostViewModel@63d5.requestCollectionId$3")
                val error = o as Throwable
                (source.target as SeriesPostViewModel).setState(AwS589S0100000_27(error, 457))
                TraceLogger.end("SeriesPostViewModel@63d5.requestCollectionId$3")
            }

            @JvmStatic public final fun accept3(source: ConsumerDispatcher4, o: Any?) {
                TraceLogger.begin("SeriesPostViewModel@63d5.requestCollectionId$1")
                (source.target as SeriesPostViewModel).setState(AFwS262S0000000_27.`get$arr$`(480))
                TraceLogger.end("SeriesPostViewModel@63d5.requestCollectionId$1")
            }

            @JvmStatic public final fun accept4(source: ConsumerDispatcher4, o: Any?) {
                TraceLogger.begin("FlexibleSheetAssem@563c.initUIState$2")
                val params = o as OverlayParams
                (source.target as FlexibleSheetAssem).hasLayoutDone = params.hideOverlayWhenSlide
                (source.target as FlexibleSheetAssem).isShowing = params.overlayVisible
                val view = (source.target as FlexibleSheetAssem).getContainerView().findViewById<View>(R.id.eaf)
                if (!(source.target as FlexibleSheetAssem).hasLayoutDone && view != null && LazyConstant5000.lazyValue.value as Boolean) {
                    (source.target as FlexibleSheetAssem).getContext()?.let { ctx ->
                        val assem = source.target as FlexibleSheetAssem
                        // Route drag gestures on the sheet to the assem through the shared listener.
                        val callbacks = SheetGestureCallbacks()
                        callbacks.dragHandler = SheetDragHandler(assem)
                        BottomSheetGestureListener.callbacks = callbacks
                        val detector = GestureDetector(ctx, BottomSheetGestureListener)
                        assem.sheetBehavior?.bind(detector)
                    }
                }
                TraceLogger.end("FlexibleSheetAssem@563c.initUIState$2")
            }

            @JvmStatic public final fun accept5(source: ConsumerDispatcher4, o: Any?) {
                val callbacks: Application.ActivityLifecycleCallbacks = source.target as LifecycleCallbackHolder
                val activity = o as Activity
                TraceLogger.begin("LiveHostAppContext@2bce.registerLifeCycleCallback$2L")
                callbacks.onActivityStarted(activity)
                TraceLogger.end("LiveHostAppContext@2bce.registerLifeCycleCallback$2L")
            }

            @JvmStatic public final fun accept6(source: ConsumerDispatcher4, o: Any?) {
                val callbacks: Application.ActivityLifecycleCallbacks = source.target as LifecycleCallbackHolder
                val activity = o as Activity
                TraceLogger.begin("LiveHostAppContext@2bce.registerLifeCycleCallback$3L")
                callbacks.onActivityResumed(activity)
                TraceLogger.end("LiveHostAppContext@2bce.registerLifeCycleCallback$3L")
            }

            @JvmStatic public final fun accept7(source: ConsumerDispatcher4, o: Any?) {
                val callbacks: Application.ActivityLifecycleCallbacks = source.target as LifecycleCallbackHolder
                val activity = o as Activity
                TraceLogger.begin("LiveHostAppContext@2bce.registerLifeCycleCallback$4L")
                callbacks.onActivityPaused(activity)
                TraceLogger.end("LiveHostAppContext@2bce.registerLifeCycleCallback$4L")
            }

            @JvmStatic public final fun accept8(source: ConsumerDispatcher4, o: Any?) {
                val callbacks: Application.ActivityLifecycleCallbacks = source.target as LifecycleCallbackHolder
                val activity = o as Activity
                TraceLogger.begin("LiveHostAppContext@2bce.registerLifeCycleCallback$5L")
                callbacks.onActivityStopped(activity)
                TraceLogger.end("LiveHostAppContext@2bce.registerLifeCycleCallback$5L")
            }

            @JvmStatic public final fun accept9(source: ConsumerDispatcher4, o: Any?) {
                TraceLogger.begin("UnbindUtils@e995.sendEmailCode$1")
                (source.target as Function0<*>).invoke()
                TraceLogger.end("UnbindUtils@e995.sendEmailCode$1")
            }

            @JvmStatic public final fun accept10(source: ConsumerDispatcher4, o: Any?) {
                TraceLogger.begin("SMSInputViewHolderV2@22b.sendCode$2")
                val e = o as Throwable
                if (e is ApiException6) {
                    with ((source.target as SignupPhoneViewHolder)) {
                        LoginEventReporter.logSendCodeError(e.getErrorCode(), this.fragment.getEnterFrom(), this.fragment.getEnterMethod(), this.fragment.getEnterType(), null, 96)
                        // 1002 and 1003 get their own message; other errors prefer the server's text.
                        when (e.getErrorCode()) {
                            1002, 1003 -> { this.inputView.showError(this.containerView.context.getString(R.string.fb5)) }
                            else -> { this.inputView.showError(if (e.getErrorMsg().isNullOrEmpty()) this.containerView.context.getString(R.string.jaf) else e.getErrorMsg()) }
                        }
                    }
                }
                TraceLogger.end("SMSInputViewHolderV2@22b.sendCode$2")
            }

            @JvmStatic public final fun accept11(source: ConsumerDispatcher4, o: Any?) {
                TraceLogger.begin("CredentialManagerService@16d5.tryPasskeyRegistration$2")
                val error = o as Throwable?
                if (error is ApiException6) {
                    (source.target as AuthCallback2).onRegistrationResult(false, error, false)
                }
                TraceLogger.end("CredentialManagerService@16d5.tryPasskeyRegistration$2")
            }

            @JvmStatic public final fun accept12(source: ConsumerDispatcher4, o: Any?) {
                TraceLogger.begin("VerifyEmailBeforeChangeFragment@1b24.onValidateCode$1")
                val response = o as EmailCodeResult
                LoginTracker2.onCodeVerified((source.target as VerifyEmailBeforeChangeFragment).trackInfo, (source.target as VerifyEmailBeforeChangeFragment).isDialogShowing)
                (source.target as VerifyEmailBeforeChangeFragment).showVerifyResult(0, true)
                val nextArgs = Bundle((source.target as VerifyEmailBeforeChangeFragment).arguments)
                val fragment = source.target as VerifyEmailBeforeChangeFragment
                PhoneLoginHelper.putCode(nextArgs, "")
                PhoneLoginHelper.putTicket(nextArgs, response.ticket)
                PhoneLoginHelper.setCode(fragment, "")
                PhoneLoginHelper.putArgumentsCode(fragment.arguments, "")
                with (fragment.getScene()) {
                    when (this) {
                        LoginScene.MODIFY_PHONE -> { nextArgs.putInt("next_page", NextPageType.INPUT_PHONE_MODIFY.value) }
                        LoginScene.CHANGE_EMAIL -> { nextArgs.putInt("next_page", NextPageType.INPUT_EMAIL_CHANGE.value) }
                        else -> { throw IllegalStateException("Unknown scene ${fragment.getScene()} while validating email code") }
                    }
                }
                (source.target as VerifyEmailBeforeChangeFragment).navigate(nextArgs)
                TraceLogger.end("VerifyEmailBeforeChangeFragment@1b24.onValidateCode$1")
            }

            @JvmStatic public final fun accept13(source: ConsumerDispatcher4, o: Any?) {
                TraceLogger.begin("AuthorizeActivity@bcc6.onSuccess$1")
                val response = o as LoginResponse3
                (source.target as AuthorizeActivity).handleAuthorizeSuccess(response.data)
                TraceLogger.end("AuthorizeActivity@bcc6.onSuccess$1")
            }

            @JvmStatic public final fun accept14(source: ConsumerDispatcher4, o: Any?) {
                TraceLogger.begin("VerifyEmailBeforeChangeFragment@1b24.onValidateCode$2")
                val error = o as Throwable
                (source.target as VerifyEmailBeforeChangeFragment).showVerifyResult(NetworkErrorUtils.getErrorCode(error), false)
                TraceLogger.end("VerifyEmailBeforeChangeFragment@1b24.onValidateCode$2")
            }

            @JvmStatic public final fun accept15(source: ConsumerDispatcher4, o: Any?) {
                TraceLogger.begin("AuthorizeActivity@bcc6.onSuccess$2")
                val e = o as Throwable
                (source.target as AuthorizeActivity).handleAuthorizeError(e, false)
                TraceLogger.end("AuthorizeActivity@bcc6.onSuccess$2")
            }

            @JvmStatic public final fun accept16(source: ConsumerDispatcher4, o: Any?) {
                TraceLogger.begin("VerifyEmailForTicketFragment@66a0.onValidateCode$1")
                val response = o as EmailCodeResult
                LoginTracker2.onCodeVerified((source.target as VerifyEmailForTicketFragment).trackInfo, (source.target as VerifyEmailForTicketFragment).isDialogShowing)
                BindServiceProvider.getUserService().setEmailVerified(true)
                val finalData = Bundle()
                ViewUtils5.putString("platform", "email", finalData)
                PhoneLoginHelper.putTicket(finalData, response.ticket)
                ViewUtils5.putBundle((source.target as VerifyEmailForTicketFragment).arguments, finalData, "final_data")
                (source.target as VerifyEmailForTicketFragment).view?.rootView?.let { KeyboardUtils.hideKeyboard(it) }
                (source.target as VerifyEmailForTicketFragment).finishVerify((source.target as VerifyEmailForTicketFragment).arguments)
                TraceLogger.end("VerifyEmailForTicketFragment@66a0.onValidateCode$1")
            }

            @JvmStatic public final fun accept17(source: ConsumerDispatcher4, o: Any?) {
                TraceLogger.begin("VerifyPhoneForTicketFragment@e23f.onValidateCode$1")
                val response = o as PhoneCodeResult
                LoginTracker2.onCodeVerified((source.target as VerifyPhoneForTicketFragment).trackInfo, (source.target as VerifyPhoneForTicketFragment).isDialogShowing)
                val finalData = Bundle()
                ViewUtils5.putString("platform", "phone", finalData)
                PhoneLoginHelper.putTicket(finalData, response.ticket)
                ViewUtils5.putBundle((source.target as VerifyPhoneForTicketFragment).arguments, finalData, "final_data")
                (source.target as VerifyPhoneForTicketFragment).view?.rootView?.let { KeyboardUtils.hideKeyboard(it) }
                (source.target as VerifyPhoneForTicketFragment).finishVerify((source.target as VerifyPhoneForTicketFragment).arguments)
                TraceLogger.end("VerifyPhoneForTicketFragment@e23f.onValidateCode$1")
            }

            @JvmStatic public final fun accept18(source: ConsumerDispatcher4, o: Any?) {
                TraceLogger.begin("VerifyEmailForTicketFragment@66a0.resendCode$1")
                (source.target as VerifyEmailForTicketFragment).requestCodeWhenReady()
                TraceLogger.end("VerifyEmailForTicketFragment@66a0.resendCode$1")
            }

            @JvmStatic public final fun accept19(source: ConsumerDispatcher4, o: Any?) {
                TraceLogger.begin("TwoStepVerifySmsFor2046Fragment@ec0.onViewCreated$3$2")
                val response = o as TwoStepCodeResult
                VerifyTracker.logCodeValidated((source.target as TwoStepVerifySmsFor2046Fragment).flowType, "sms", true)
                VerifyTracker.logVerifyResult(1, null, (source.target as TwoStepVerifySmsFor2046Fragment).enterFrom, (source.target as TwoStepVerifySmsFor2046Fragment).enterMethod, (source.target as TwoStepVerifySmsFor2046Fragment).flowType, "sms", (source.target as TwoStepVerifySmsFor2046Fragment).getCheckBox().isChecked())
                LoginTracker2.onCodeVerified((source.target as TwoStepVerifySmsFor2046Fragment).trackInfo, (source.target as TwoStepVerifySmsFor2046Fragment).isDialogShowing)
                val nextParam = (source.target as TwoStepVerifySmsFor2046Fragment).arguments
                val finalData = Bundle()
                PhoneLoginHelper.putTicket(finalData, response.ticket)
                ViewUtils5.putBundle(nextParam, finalData, "final_data")
                (source.target as TwoStepVerifySmsFor2046Fragment).finishVerify((source.target as TwoStepVerifySmsFor2046Fragment).arguments)
                TraceLogger.end("TwoStepVerifySmsFor2046Fragment@ec0.onViewCreated$3$2")
            }

            @JvmStatic public final fun accept20(source: ConsumerDispatcher4, o: Any?) {
                TraceLogger.begin("TwoStepVerifyEmailFor2046Fragment@836a.validateCode$2")
                val response = o as TwoStepCodeResult
                VerifyTracker.logCodeValidated((source.target as TwoStepVerifyEmailFor2046Fragment).flowType, "email", true)
                VerifyTracker.logVerifyResult(1, null, (source.target as TwoStepVerifyEmailFor2046Fragment).enterFrom, (source.target as TwoStepVerifyEmailFor2046Fragment).enterMethod, (source.target as TwoStepVerifyEmailFor2046Fragment).flowType, "email", (source.target as TwoStepVerifyEmailFor2046Fragment).getCheckBox().isChecked())
                LoginTracker2.onCodeVerified((source.target as TwoStepVerifyEmailFor2046Fragment).trackInfo, (source.target as TwoStepVerifyEmailFor2046Fragment).isDialogShowing)
                val nextParam = (source.target as TwoStepVerifyEmailFor2046Fragment).arguments
                if (nextParam != null) {
                    val finalData = Bundle()
                    PhoneLoginHelper.putTicket(finalData, response.ticket)
                    ViewUtils5.putBundle(nextParam, finalData, "final_data")
                }
                (source.target as TwoStepVerifyEmailFor2046Fragment).finishVerify((source.target as TwoStepVerifyEmailFor2046Fragment).arguments ?: Bundle())
                TraceLogger.end("TwoStepVerifyEmailFor2046Fragment@836a.validateCode$2")
            }
    }
}
