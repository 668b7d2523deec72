package Y

import feed.Refresher
import app.ui.TraceLogger
import com.ss.android.ugc.aweme.account.bindings.BaseAccountBindingsFlowFragment
import com.ss.android.ugc.aweme.account.changemail.ChangeEmailFragment
import com.ss.android.ugc.aweme.account.changemail.ChangeEmailVerifyFragment
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputPhoneFragment
import com.ss.android.ugc.aweme.model.CreatorVideosResponse
import com.ss.android.ugc.aweme.series.manage.viewmodel.ManageSeriesNotificationViewModel
import com.ss.android.ugc.aweme.series.manage.viewmodel.ManageSeriesViewModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS262S0000000_27
import kotlin.jvm.internal.AwS589S0100000_27
import app.ui.AuthResultCallback2
import app.ui.ServiceLocator32
import common.ToastBuilder2
import app.ui.ToastBuilder6
import app.ui.ViewUtils5
import common.Consumer2

class ConsumerDispatcher4(var target: Any?) : Consumer2 {
    companion object {
        @JvmStatic
        fun onStartSendCodeFirst(dispatcher: ConsumerDispatcher4, p1: Any?) {
            TraceLogger.begin("InputPhoneFragment@5d47.startSendCode\$1")
            (dispatcher.target as InputPhoneFragment).onCodeRequested(true)
            TraceLogger.end("InputPhoneFragment@5d47.startSendCode\$1")
        }

        @JvmStatic
        fun onStartSendCodeSecond(dispatcher: ConsumerDispatcher4, p1: Any?) {
            TraceLogger.begin("InputPhoneFragment@5d47.startSendCode\$2")
            (dispatcher.target as InputPhoneFragment).onCodeRequested(true)
            TraceLogger.end("InputPhoneFragment@5d47.startSendCode\$2")
        }

        @JvmStatic
        fun onVerifyPhoneBindError(dispatcher: ConsumerDispatcher4, p1: Any?) {
            TraceLogger.begin("VerifyPhoneForBindFlowStep@5b3a.handleAction\$2")
            val throw_ = p1 as Throwable
            (dispatcher.target as AuthResultCallback2?)?.onError(throw_, false, null)
            TraceLogger.end("VerifyPhoneForBindFlowStep@5b3a.handleAction\$2")
        }

        @JvmStatic
        fun onGetEmailAction(dispatcher: ConsumerDispatcher4, p1: Any?) {
            TraceLogger.begin("BaseAccountBindingsFlowFragment@1903.getEmailAction\$1\$1")
            app.ui.PhoneLoginHelper.setNeedClear(dispatcher.target as BaseAccountBindingsFlowFragment, true)
            when ((dispatcher.target as BaseAccountBindingsFlowFragment).loginScene) {
                app.ui.LoginScene.UNBIND_PHONE -> (dispatcher.target as BaseAccountBindingsFlowFragment).let {
                    val launchUtils = it.arguments
                    val extras = if (launchUtils != null) {
                        val extras = launchUtils
                        extras.putInt("next_page", app.ui.NextPageType.UNBIND_PHONE_VERIFY_USING_EMAIL.value)
                        val ex = app.ui.PhoneLoginHelper
                        ex.putEmail(extras, it.accountUser.email)
                        extras
                    } else {
                        android.os.Bundle()
                    }
                    it.launchNext(extras)
                }
                app.ui.LoginScene.UNBIND_EMAIL -> (dispatcher.target as BaseAccountBindingsFlowFragment).let {
                    val launchUtils = it.arguments
                    val extras = if (launchUtils != null) {
                        val extras = launchUtils
                        extras.putInt("next_page", app.ui.NextPageType.UNBIND_EMAIL_VERIFY_USING_EMAIL.value)
                        val ex = app.ui.PhoneLoginHelper
                        ex.putEmail(extras, app.ui.BindServiceProvider.getCurrentUser().email)
                        extras
                    } else {
                        android.os.Bundle()
                    }
                    it.launchNext(extras)
                }
                app.ui.LoginScene.MODIFY_PHONE -> (dispatcher.target as BaseAccountBindingsFlowFragment).let {
                    val launchUtils = it.arguments
                    val extras = if (launchUtils != null) {
                        val extras = launchUtils
                        extras.putInt("next_page", app.ui.NextPageType.VERIFY_EMAIL_BEFORE_CHANGE.value)
                        val ex = app.ui.PhoneLoginHelper
                        ex.putEmail(extras, it.accountUser.email)
                        extras
                    } else {
                        android.os.Bundle()
                    }
                    it.launchNext(extras)
                }
                app.ui.LoginScene.CHANGE_EMAIL -> (dispatcher.target as BaseAccountBindingsFlowFragment).let {
                    val launchUtils = it.arguments
                    val extras = if (launchUtils != null) {
                        val extras = launchUtils
                        extras.putInt("next_page", app.ui.NextPageType.VERIFY_EMAIL_BEFORE_CHANGE.value)
                        val ex = app.ui.PhoneLoginHelper
                        ex.putEmail(extras, it.accountUser.email)
                        extras
                    } else {
                        android.os.Bundle()
                    }
                    it.launchNext(extras)
                }
                else -> throw IllegalStateException("This option should not be available in this scene")
            }
            TraceLogger.end("BaseAccountBindingsFlowFragment@1903.getEmailAction\$1\$1")
        }

        @JvmStatic
        fun onVerifyPhoneBindErrorSecond(dispatcher: ConsumerDispatcher4, p1: Any?) {
            TraceLogger.begin("VerifyPhoneForBindFlowStep@5b3a.handleAction\$6")
            val throw_ = p1 as Throwable
            (dispatcher.target as AuthResultCallback2?)?.onError(throw_, false, null)
            TraceLogger.end("VerifyPhoneForBindFlowStep@5b3a.handleAction\$6")
        }

        @JvmStatic
        fun onRefreshTick(dispatcher: ConsumerDispatcher4, p1: Any?) {
            (dispatcher.target as Refresher).refresh()
        }

        @JvmStatic
        fun onGetPagedVideosStart(dispatcher: ConsumerDispatcher4, p1: Any?) {
            TraceLogger.begin("ManageSeriesViewModel@fe83.getPagedVideos\$1\$3")
            (dispatcher.target as ManageSeriesViewModel).setState(AFwS262S0000000_27.`get$arr$`(402))
            TraceLogger.end("ManageSeriesViewModel@fe83.getPagedVideos\$1\$3")
        }

        @JvmStatic
        fun onUnsetTrailerStart(dispatcher: ConsumerDispatcher4, p1: Any?) {
            TraceLogger.begin("ManageSeriesViewModel@fe83.unsetTrailerVideo\$1")
            (dispatcher.target as ManageSeriesViewModel).setState(AFwS262S0000000_27.`get$arr$`(403))
            TraceLogger.end("ManageSeriesViewModel@fe83.unsetTrailerVideo\$1")
        }

        @JvmStatic
        fun onSubmitSeriesStart(dispatcher: ConsumerDispatcher4, p1: Any?) {
            TraceLogger.begin("ManageSeriesNotificationViewModel@96fd.submitSeries\$1")
            (dispatcher.target as ManageSeriesNotificationViewModel).setState(AFwS262S0000000_27.`get$arr$`(404))
            TraceLogger.end("ManageSeriesNotificationViewModel@96fd.submitSeries\$1")
        }

        @JvmStatic
        fun onVideoDeleteStart(dispatcher: ConsumerDispatcher4, p1: Any?) {
            TraceLogger.begin("ManageSeriesViewModel@fe83.onVideoDeleteConfirmed\$1\$1")
            (dispatcher.target as ManageSeriesViewModel).setState(AFwS262S0000000_27.`get$arr$`(405))
            TraceLogger.end("ManageSeriesViewModel@fe83.onVideoDeleteConfirmed\$1\$1")
        }

        @JvmStatic
        fun onSubmitSeriesSecond(dispatcher: ConsumerDispatcher4, p1: Any?) {
            TraceLogger.begin("ManageSeriesNotificationViewModel@96fd.submitSeries\$2")
            (dispatcher.target as ManageSeriesNotificationViewModel).setState(AFwS262S0000000_27.`get$arr$`(406))
            TraceLogger.end("ManageSeriesNotificationViewModel@96fd.submitSeries\$2")
        }

        @JvmStatic
        fun onUnsetTrailerError(dispatcher: ConsumerDispatcher4, p1: Any?) {
            TraceLogger.begin("ManageSeriesViewModel@fe83.unsetTrailerVideo\$3")
            val it = p1 as Throwable
            (dispatcher.target as ManageSeriesViewModel).setState(AwS589S0100000_27(it, 366))
            TraceLogger.end("ManageSeriesViewModel@fe83.unsetTrailerVideo\$3")
        }

        @JvmStatic
        fun onSubmitSeriesError(dispatcher: ConsumerDispatcher4, p1: Any?) {
            TraceLogger.begin("ManageSeriesNotificationViewModel@96fd.submitSeries\$3")
            val it = p1 as Throwable
            (dispatcher.target as ManageSeriesNotificationViewModel).setState(AwS589S0100000_27(it, 367))
            TraceLogger.end("ManageSeriesNotificationViewModel@96fd.submitSeries\$3")
        }

        @JvmStatic
        fun onVideoDeleteError(dispatcher: ConsumerDispatcher4, p1: Any?) {
            TraceLogger.begin("ManageSeriesViewModel@fe83.onVideoDeleteConfirmed\$1\$3")
            val it = p1 as Throwable
            (dispatcher.target as ManageSeriesViewModel).setState(AwS589S0100000_27(it, 368))
            TraceLogger.end("ManageSeriesViewModel@fe83.onVideoDeleteConfirmed\$1\$3")
        }

        @JvmStatic
        fun onSendCodeChangeEmail(dispatcher: ConsumerDispatcher4, p1: Any?) {
            TraceLogger.begin("ChangeEmailFragment@fff4.sendCode\$1")
            (dispatcher.target as ChangeEmailFragment).showCodeSending(true)
            TraceLogger.end("ChangeEmailFragment@fff4.sendCode\$1")
        }

        @JvmStatic
        fun onVideoReorderSecond(dispatcher: ConsumerDispatcher4, p1: Any?) {
            TraceLogger.begin("ManageSeriesViewModel@fe83.onVideoReorder\$1\$2")
            (dispatcher.target as ManageSeriesViewModel).setState(AFwS262S0000000_27.`get$arr$`(407))
            TraceLogger.end("ManageSeriesViewModel@fe83.onVideoReorder\$1\$2")
        }

        @JvmStatic
        fun onEditVideoTitleStart(dispatcher: ConsumerDispatcher4, p1: Any?) {
            TraceLogger.begin("ManageSeriesViewModel@fe83.editVideoTitle\$1")
            (dispatcher.target as ManageSeriesViewModel).setState(AFwS262S0000000_27.`get$arr$`(408))
            TraceLogger.end("ManageSeriesViewModel@fe83.editVideoTitle\$1")
        }

        @JvmStatic
        fun onEditVideoTitleError(dispatcher: ConsumerDispatcher4, p1: Any?) {
            TraceLogger.begin("ManageSeriesViewModel@fe83.editVideoTitle\$3")
            val it = p1 as Throwable
            (dispatcher.target as ManageSeriesViewModel).setState(AwS589S0100000_27(it, 369))
            TraceLogger.end("ManageSeriesViewModel@fe83.editVideoTitle\$3")
        }

        @JvmStatic
        fun onSetTrailerStart(dispatcher: ConsumerDispatcher4, p1: Any?) {
            TraceLogger.begin("ManageSeriesViewModel@fe83.setTrailerVideo\$1")
            (dispatcher.target as ManageSeriesViewModel).setState(AFwS262S0000000_27.`get$arr$`(410))
            TraceLogger.end("ManageSeriesViewModel@fe83.setTrailerVideo\$1")
        }

        @JvmStatic
        fun onGetPagedVideosHasNext(dispatcher: ConsumerDispatcher4, p1: Any?) {
            TraceLogger.begin("ManageSeriesViewModel@fe83.getPagedVideos\$1\$1")
            if ((dispatcher.target as ManageSeriesViewModel).getState().paging.hasNext) {
                (dispatcher.target as ManageSeriesViewModel).setState(AFwS262S0000000_27.`get$arr$`(411))
            }
            TraceLogger.end("ManageSeriesViewModel@fe83.getPagedVideos\$1\$1")
        }

        @JvmStatic
        fun onSetTrailerError(dispatcher: ConsumerDispatcher4, p1: Any?) {
            TraceLogger.begin("ManageSeriesViewModel@fe83.setTrailerVideo\$3")
            val it = p1 as Throwable
            (dispatcher.target as ManageSeriesViewModel).setState(AwS589S0100000_27(it, 373))
            TraceLogger.end("ManageSeriesViewModel@fe83.setTrailerVideo\$3")
        }

        @JvmStatic
        fun onGetPagedVideosSuccess(dispatcher: ConsumerDispatcher4, p1: Any?) {
            TraceLogger.begin("ManageSeriesViewModel@fe83.getPagedVideos\$1\$2")
            val it = p1 as CreatorVideosResponse
            (dispatcher.target as ManageSeriesViewModel).setState(AwS589S0100000_27(it, 374))
            TraceLogger.end("ManageSeriesViewModel@fe83.getPagedVideos\$1\$2")
        }

        @JvmStatic
        fun onPiiEmailBindError(dispatcher: ConsumerDispatcher4, p1: Any?) {
            TraceLogger.begin("PIIBindEmailFlowStep@e4fe.handleAction\$2")
            val throw_ = p1 as Throwable
            (dispatcher.target as AuthResultCallback2?)?.onError(throw_, false, null)
            TraceLogger.end("PIIBindEmailFlowStep@e4fe.handleAction\$2")
        }

        @JvmStatic
        fun onPiiPhoneBindError(dispatcher: ConsumerDispatcher4, p1: Any?) {
            TraceLogger.begin("PIIBindPhoneFlowStep@eff1.handleAction\$3")
            val throw_ = p1 as Throwable
            (dispatcher.target as AuthResultCallback2?)?.onError(throw_, false, null)
            TraceLogger.end("PIIBindPhoneFlowStep@eff1.handleAction\$3")
        }

        @JvmStatic
        fun onVerifyPiiEmailBindError(dispatcher: ConsumerDispatcher4, p1: Any?) {
            TraceLogger.begin("VerifyPIIEmailForBindFlowStep@cca5.handleAction\$2")
            val throw_ = p1 as Throwable
            (dispatcher.target as AuthResultCallback2?)?.onError(throw_, false, null)
            TraceLogger.end("VerifyPIIEmailForBindFlowStep@cca5.handleAction\$2")
        }

        @JvmStatic
        fun onValidateCodeChangeEmail(dispatcher: ConsumerDispatcher4, p1: Any?) {
            TraceLogger.begin("ChangeEmailVerifyFragment@4532.onValidateCode\$1")
            val t = p1 as app.ui.LoginResponse2
            app.ui.LoginTracker2.trackFlow((dispatcher.target as ChangeEmailVerifyFragment).flowInfo, (dispatcher.target as ChangeEmailVerifyFragment).isDialogShowing)
            app.ui.PhoneLoginHelper.putTicket((dispatcher.target as ChangeEmailVerifyFragment).arguments, "")
            val user = app.ui.BindServiceProvider.getCurrentUser()
            app.ui.LoginMethodCache.updateEmailPassName(user.uid, (dispatcher.target as ChangeEmailVerifyFragment).email)

            // Should also update user.
            user.email = t.result.json?.optJSONObject("data")?.optString("email") ?: ""
            user.setEmailVerified(true)
            user.setHasEmail(true)

            (dispatcher.target as ChangeEmailVerifyFragment).let {
                val bundle = android.os.Bundle()
                app.ui.ViewUtils5.addPlatformParams("platform", "email", bundle)
                app.ui.PhoneLoginHelper.putTicket(bundle, t.result.json?.optJSONObject("data")?.optString("ticket") ?: "")
                it.setResultBundle(bundle)
                it.arguments?.let { a ->
                    ViewUtils5.addFinalData(a, bundle, "final_data")
                }
            }
            if ((dispatcher.target as ChangeEmailVerifyFragment).arguments?.getBoolean("show_3p_change_email_success_toast", false) == true) {
                (dispatcher.target as ChangeEmailVerifyFragment).activity?.let { ToastBuilder6(it).setTitle(R.string.tv_).setIconRes(R.raw.icon_tick_circle_fill).setIconTint(R.attr.ys).setCancelable(true).setDuration(5000L).show() }
            } else if ((dispatcher.target as ChangeEmailVerifyFragment).arguments?.getBoolean("show_modify_email_success_toast", false) == true) {
                ToastBuilder2(ServiceLocator32.appContext).setMessage((dispatcher.target as ChangeEmailVerifyFragment).getString(R.string.dwn)).show()
            } else if ((dispatcher.target as ChangeEmailVerifyFragment).arguments?.getBoolean("show_success_toast", true) == true) {
                ToastBuilder2(ServiceLocator32.appContext).setMessage((dispatcher.target as ChangeEmailVerifyFragment).getString(R.string.ifn)).show()
            }

            if ((dispatcher.target as ChangeEmailVerifyFragment).arguments?.getBoolean("is_from_prompt", false) == true) {
                val params = app.ui.ParamsBuilder().apply {
                    putSanitized("enter_from", (dispatcher.target as ChangeEmailVerifyFragment).arguments?.getString("enter_from", ""))
                    putSanitized("enter_method", (dispatcher.target as ChangeEmailVerifyFragment).arguments?.getString("enter_method", ""))
                    putSanitized("page", (dispatcher.target as ChangeEmailVerifyFragment).arguments?.getString("page", ""))
                    putSanitized("bind_status", "changed_to_new_email")
                }
                app.ui.EventTracker43.trackEventAll("email_bind_status", params.params)
            }

            app.ui.EventTracker43.trackEventAll(
                "email_bundling_success", app.ui.ParamsBuilder().apply {
                    putInt(2, "type")
                }.params
            )

            app.ui.TrackingParams4.trackChangeEmail(
                (dispatcher.target as ChangeEmailVerifyFragment),
                false,
                (dispatcher.target as ChangeEmailVerifyFragment).enterFrom,
                (dispatcher.target as ChangeEmailVerifyFragment).enterMethod,
                t.result.code.toString(),
                1,
                false,
                (dispatcher.target as ChangeEmailVerifyFragment).enterPage()
            )
            (dispatcher.target as ChangeEmailVerifyFragment).arguments?.let {
                (dispatcher.target as ChangeEmailVerifyFragment).launchWith(it)
            }

            TraceLogger.end("ChangeEmailVerifyFragment@4532.onValidateCode\$1")
        }

        @JvmStatic
        fun onVerifyPiiEmailBindErrorSecond(dispatcher: ConsumerDispatcher4, p1: Any?) {
            TraceLogger.begin("VerifyPIIEmailForBindFlowStep@cca5.handleAction\$4")
            val throw_ = p1 as Throwable
            (dispatcher.target as AuthResultCallback2?)?.onError(throw_, false, null)
            TraceLogger.end("VerifyPIIEmailForBindFlowStep@cca5.handleAction\$4")
        }
    }
}
