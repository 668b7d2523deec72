/*
 * Handles the results of many asynchronous calls: account login and verification, series editing,
 * consent, birthday editing, audience control, music recommendation and profile navigation. Each
 * consumer carries two captured objects and a dispatch id. accept uses the id to call one static
 * handler, which casts the captured objects and the incoming value to the types that handler
 * needs. Handlers report tracking events, write into bundles and shared preferences, push view
 * model state, show dialogs or toasts, navigate, and pass results on to callbacks. Every handler
 * brackets its work with a TraceLogger begin and end section that share one label.
 */
package Y

import X.AccountConfig
import X.AccountDataHelper
import X.AccountFlowHost
import X.AccountSmsRequests
import X.ActionContext
import X.ApiException6
import X.AppContextHolder
import X.AuthResultCallback2
import X.BaseBindingFlowHandler
import X.BindPhoneTracker
import X.BindStepHolder
import X.ChangeEmailUtils
import X.CollectionEventReporter
import X.CollectionRequest
import X.ConsentBoxAbility
import X.ConsentBoxResult
import X.ConsentFragment
import X.ConsentResultListener
import X.Consumer2
import X.CreatePasswordClickActionParams
import X.DeleteNaviResult
import X.DialogBuilder6
import X.DialogShower3
import X.DialogUtils4
import X.DisposableTask
import X.DobCallback
import X.EffectReporter5
import X.EventLogger13
import X.GsmaResult
import X.JourneyPage
import X.LoadingDialog3
import X.Logger28
import X.Logger6
import X.LoginHelper2
import X.LoginResponse2
import X.LoginScene
import X.LoginTracker
import X.ManageMyAccountDialog
import X.ManageSeriesRequest
import X.MapHelper
import X.MusicListParams2
import X.MusicListRepository
import X.MusicLogger
import X.MusicPanelController
import X.MusicTab
import X.NetworkErrorUtils
import X.NextPageType
import X.ParamsBuilder
import X.PiiBindEmailStep
import X.PiiBindPhoneStep
import X.PiiInputPhoneStep
import X.PolicyNoticePopupListener
import X.SeriesDraftState
import X.ServiceLocator15
import X.SharedPrefsProvider
import X.ShortVideoHolder
import X.SignupTracker
import X.SloganConsentManager
import X.StringBuilderUtils
import X.SubmitResultStatus
import X.TextEmptyUtils
import X.TextSheetBuilder
import X.TicketHolder
import X.ToastBuilder3
import X.TraceLogger
import X.UnbindEmailVerifyPhoneFlow
import X.UnbindPhoneVerifyStep
import X.ValueBox
import X.VerifyMethodKind
import X.VerifyPasswordForChangeFlow
import X.VerifyTracker

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.Fragment

import com.bytedance.android.livesdk.browser.emote.CropEmoteFragment
import com.bytedance.android.livesdk.browser.jsbridge.newmethods.EditImageForSubMethod
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.account.eventtracking.ClientSmsVerificationResultEvent
import com.ss.android.ugc.aweme.account.eventtracking.ClientSubmitSmsCodeEvent
import com.ss.android.ugc.aweme.account.login.utils.PhoneNumberUtil
import com.ss.android.ugc.aweme.account.login.v2.base.BaseAccountFlowFragment
import com.ss.android.ugc.aweme.account.login.v2.network.PassportTicketLoginQueryObj
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.GSMAProcessHandlingFragment
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputCodeFragment
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputCodeFragmentV2
import com.ss.android.ugc.aweme.account.setpwd.VerifyPasswordFragment
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.compliance.api.services.consent.IPNSDeviceConsentService
import com.ss.android.ugc.aweme.configuration.dialogs.`ConsentBoxDialogAbility$registerObserver$lifeCycleObserver$1`
import com.ss.android.ugc.aweme.journey.step.slogan.SloganAndConsentFragment
import com.ss.android.ugc.aweme.model.CreatorCollectionDetailResponse
import com.ss.android.ugc.aweme.model.CreatorVideosResponse
import com.ss.android.ugc.aweme.model.UpdatedVideosResponse
import com.ss.android.ugc.aweme.performance.OpenEditMusicPanelPerformanceMonitor
import com.ss.android.ugc.aweme.series.creation.viewmodel.SeriesDraftViewModel
import com.ss.android.ugc.aweme.series.manage.viewmodel.ManageSeriesViewModel
import com.ss.android.ugc.aweme.services.interceptor.ConditionalBindLoginParam
import com.ss.android.ugc.aweme.setting.I18nSettingManageMyAccountActivity
import com.ss.android.ugc.aweme.setting.model.DoBStatus
import com.ss.android.ugc.aweme.setting.serverpush.model.PushSettings
import com.ss.android.ugc.aweme.viewModel.ProfileNaviHubViewModel
import com.ss.android.ugc.tiktok.lite.R

import java.util.concurrent.CountDownLatch

import kotlin.jvm.internal.AwS102S1200000_27
import kotlin.jvm.internal.AwS238S0300000_27
import kotlin.jvm.internal.AwS386S0200000_27

import org.json.JSONObject

// One consumer class shared by many callbacks; dispatchId picks the callback to run.
class MultiActionConsumer2(
    @JvmField var captured1: Any?,
    @JvmField var captured0: Any?,
    @JvmField val dispatchId: Int
) : Consumer2 {
    /**
     * Dispatches on the id fixed at construction. Ids 0 through 34 each call one handler, and any
     * other id matches no branch, so the argument is dropped without error. Each handler casts
     * captured0, captured1 and the argument to the types it expects. A consumer built with
     * mismatched captures therefore fails with ClassCastException when accept runs, not when it is
     * created.
     */
    override fun accept(arg: Any?) {
        when (dispatchId) {
            0 -> accept0(this, arg)
            1 -> accept1(this, arg)
            2 -> accept2(this, arg)
            3 -> accept3(this, arg)
            4 -> accept4(this, arg)
            5 -> accept5(this, arg)
            6 -> accept6(this, arg)
            7 -> accept7(this, arg)
            8 -> accept8(this, arg)
            9 -> accept9(this, arg)
            10 -> accept10(this, arg)
            11 -> accept11(this, arg)
            12 -> accept12(this, arg)
            13 -> accept13(this, arg)
            14 -> accept14(this, arg)
            15 -> accept15(this, arg)
            16 -> accept16(this, arg)
            17 -> accept17(this, arg)
            18 -> accept18(this, arg)
            19 -> accept19(this, arg)
            20 -> accept20(this, arg)
            21 -> accept21(this, arg)
            22 -> accept22(this, arg)
            23 -> accept23(this, arg)
            24 -> accept24(this, arg)
            25 -> accept25(this, arg)
            26 -> accept26(this, arg)
            27 -> accept27(this, arg)
            28 -> accept28(this, arg)
            29 -> accept29(this, arg)
            30 -> accept30(this, arg)
            31 -> accept31(this, arg)
            32 -> accept32(this, arg)
            33 -> accept33(this, arg)
            34 -> accept34(this, arg)
        }
    }

    companion object {
        /**
         * Handles a bitmap chosen for cropping. A null bitmap skips all work, but the trace
         * section still closes. Otherwise a new crop fragment gets the bitmap under
         * "arg_origin_bitmap", is stored into the captured ValueBox, and only then is handed to
         * the edit method together with the bitmap.
         */
        @JvmStatic
        fun accept0(consumer: MultiActionConsumer2, bitmap: Any?) {
            TraceLogger.beginSection("EditImageForSubMethod@d1f7.startCropFragment\$2")
            val origin = bitmap as Bitmap?
            if (origin != null) {
                val currentFragmentRef = consumer.captured0 as ValueBox
                val editMethod = consumer.captured1 as EditImageForSubMethod
                val newFragment = CropEmoteFragment()
                val fragArgs = Bundle().apply {
                    ViewUtils5.putBitmap(this, "arg_origin_bitmap", origin)
                }
                newFragment.arguments = fragArgs
                // Writing the box before showCropFragment means any code holding the same ValueBox
                // already sees the new fragment while the crop screen is being shown.
                currentFragmentRef.element = newFragment
                editMethod.showCropFragment(newFragment, origin)
            }
            TraceLogger.endSection("EditImageForSubMethod@d1f7.startCropFragment\$2")
        }

        /**
         * Failure path of SMS code validation. The error code goes to VerifyTracker with the fixed
         * labels "change_bind_phone_click" and "phone". The client result event is marked FAILURE
         * and carries a reason derived from the captured page type, not from the exception.
         */
        @JvmStatic
        fun accept1(consumer: MultiActionConsumer2, e: Any?) {
            TraceLogger.beginSection("NetworkHelper@8b8f.requestValidateSMSCode\$3")
            val ex = e as ApiException6
            val host = consumer.captured0 as AccountFlowHost
            val enterFrom = host.getMobParams().getMobEnterFrom()
            VerifyTracker.trackStatus(
                ex.getErrorCode(),
                enterFrom,
                "change_bind_phone_click",
                "phone",
                host.getPageName()
            )
            val evt = ClientSmsVerificationResultEvent()
            evt.addParam(host.getMobParams().getMobEnterFrom(), "enter_from")
            evt.addParam(host.getMobParams().getMobEnterMethod(), "enter_method")
            evt.setStatus(SubmitResultStatus.FAILURE.getValue())
            val nextPageType = consumer.captured1 as NextPageType
            // The reason comes from getActivationSceneForPage on captured1. Two failures with
            // different error codes on the same page therefore report the same reason; only
            // VerifyTracker sees the code.
            evt.setErrorReason(AccountSmsRequests.getActivationSceneForPage(nextPageType))
            evt.setSubmitEvent(ClientSubmitSmsCodeEvent.submitEventId)
            evt.report()
            TraceLogger.endSection("NetworkHelper@8b8f.requestValidateSMSCode\$3")
        }

        /**
         * Failure path of conditional bind login. It reports the register flag from the captured
         * params and the exception's error code under the "phone" method, with no extra map.
         */
        @JvmStatic
        fun accept2(consumer: MultiActionConsumer2, e: Any?) {
            TraceLogger.beginSection("NetworkHelper@8b8f.conditionalBindLogin\$6")
            val ex = e as ApiException6
            val params = consumer.captured0 as ConditionalBindLoginParam
            val host = consumer.captured1 as AccountFlowHost
            LoginTracker.trackConditionalBind(params.isRegister(), ex.getErrorCode(), "phone", host.getMobParams(), null)
            TraceLogger.endSection("NetworkHelper@8b8f.conditionalBindLogin\$6")
        }

        /**
         * Success path of the organisation precheck. It reads the nested "data" object of the
         * response JSON and decides whether the flow goes to step 3 with organisation details or
         * to step 2. It then reports a login result that is always successful, with code 0, under
         * "email".
         */
        @JvmStatic
        fun accept3(consumer: MultiActionConsumer2, resp: Any?) {
            TraceLogger.beginSection("NetworkHelper@8b8f.preCheckOrg\$2")
            val loginResp = resp as LoginResponse2
            val envelope = loginResp.data
            // The envelope and its json may each be absent. rawData is then null, and every field
            // below takes its default: loginPage "", platformName null, both flags false, ttType
            // "".
            val rawData = envelope?.json?.optJSONObject("data")
            // org.json optString also yields "" for a missing key. A response without "login_page"
            // therefore behaves like a null rawData and takes the else branch.
            val loginPage = rawData?.optString("login_page") ?: ""
            val platformName = rawData?.optString("biz_line_platform_name")
            val isOrg = rawData?.optBoolean("is_org_account") ?: false
            val isInterPeriod = rawData?.optBoolean("is_org_account_conv_inter_period") ?: false
            val ttType = rawData?.optString("tt_account_type") ?: ""
            val isOtpPage = loginPage == "otp"
            // Example: login_page "otp", biz_line_platform_name "P1", is_org_account true and
            // tt_account_type missing. The fragment arguments get org_platform_name "P1",
            // tt_account_type "", is_org_account "1" and is_org_account_inter_period "0", and the
            // host moves to step 3. With login_page "otp" but an empty platform name, it moves to
            // step 2 instead.
            if (isOtpPage && TextEmptyUtils.isNotEmpty(platformName)) {
                val fragment = consumer.captured0 as Fragment
                // If the fragment has no arguments bundle, these four writes are skipped, yet the
                // host still moves to step 3 without the organisation keys.
                fragment.arguments?.let { ViewUtils5.putString("org_platform_name", platformName, it) }
                fragment.arguments?.let { ViewUtils5.putString("tt_account_type", ttType, it) }
                fragment.arguments?.let { ViewUtils5.putString("is_org_account", if (isOrg) "1" else "0", it) }
                fragment.arguments?.let { ViewUtils5.putString("is_org_account_inter_period", if (isInterPeriod) "1" else "0", it) }
                (consumer.captured1 as AccountFlowHost).setFlowStep(3)
            } else {
                (consumer.captured1 as AccountFlowHost).setFlowStep(2)
            }
            val host = consumer.captured1 as AccountFlowHost
            val enterMethod = host.getMobParams().getMobEnterMethod()
            val enterFrom = host.getMobParams().getMobEnterFrom()
            val pageId = host.getMobParams().getPageId()
            // The organisation flags, platform name and account type are reported for both
            // branches, so a step-2 result still sends whatever values the response carried.
            SignupTracker.trackLoginResult(
                true,
                enterMethod,
                "email",
                0,
                enterFrom,
                pageId,
                isOrg,
                isInterPeriod,
                platformName,
                ttType
            )
            TraceLogger.endSection("NetworkHelper@8b8f.preCheckOrg\$2")
        }

        /**
         * Success path of email login after an account was picked by selection ticket. The
         * response data is cast to AccountConfig. Its login result is tracked as a selection with
         * enter_type "org_account_selection_process", then handed to LoginHelper2 with the fixed
         * LOGIN scene and the host's next page type.
         */
        @JvmStatic
        fun accept4(consumer: MultiActionConsumer2, e: Any?) {
            TraceLogger.beginSection("NetworkHelper@8b8f.emailLoginWithLoginSelectionTicket\$2")
            val ex = e as LoginResponse2
            val host = consumer.captured0 as AccountFlowHost
            val mobParams = host.getMobParams()
            val loginResult = (ex.data as AccountConfig).loginResult
            val enterType = MapHelper.singletonMapOf(Pair("enter_type", "org_account_selection_process"))
            LoginTracker.trackSelection(false, "email", mobParams, loginResult, enterType)
            LoginHelper2.loginWithResult(
                consumer.captured1 as Fragment,
                host,
                LoginScene.LOGIN,
                host.getNextPageType(),
                null,
                (ex.data as AccountConfig).loginResult
            )
            TraceLogger.endSection("NetworkHelper@8b8f.emailLoginWithLoginSelectionTicket\$2")
        }

        /**
         * SMS counterpart of the handler above. The GSMA auth result is tracked under
         * "sms_verification", and login uses the host's own scene rather than a fixed one.
         * captured0 serves as both the host and the source of the next page type.
         */
        @JvmStatic
        fun accept5(consumer: MultiActionConsumer2, e: Any?) {
            TraceLogger.beginSection("NetworkHelper@8b8f.quickLoginWithSelectionTicket\$2")
            val res = e as GsmaResult
            val host = consumer.captured0 as AccountFlowHost
            val mobParams = host.getMobParams()
            val authResult = res.authResult
            val enterType = MapHelper.singletonMapOf(Pair("enter_type", "org_account_selection_process"))
            LoginTracker.trackSelection(false, "sms_verification", mobParams, authResult, enterType)
            LoginHelper2.loginWithResult(
                consumer.captured1 as Fragment,
                host,
                host.scene(),
                (consumer.captured0 as AccountFlowHost).getNextPageType(),
                null,
                res.authResult
            )
            TraceLogger.endSection("NetworkHelper@8b8f.quickLoginWithSelectionTicket\$2")
        }

        /**
         * Failure path of mobile password verification. Only ApiException6 errors reach the
         * optional captured callback; any other throwable skips it. The password failure is
         * tracked for every error, using the host's enter-from and enter-method.
         */
        @JvmStatic
        fun accept6(consumer: MultiActionConsumer2, e: Any?) {
            TraceLogger.beginSection("NetworkHelper@8b8f.verifyMobilePassword\$3")
            if (e is ApiException6) {
                (consumer.captured0 as Function1<Any?, Any?>?)?.invoke(e)
            }
            val host = consumer.captured1 as AccountFlowHost
            val params = host.getMobParams()
            LoginTracker.trackPasswordFailure(LoginTracker, false, params.getMobEnterFrom(), params.getMobEnterMethod())
            TraceLogger.endSection("NetworkHelper@8b8f.verifyMobilePassword\$3")
        }

        /**
         * Success path of the GSMA process screen. When a phone number was captured, its country
         * ISO is stored in preferences under "country". Login runs only when the result carries an
         * auth result, with the fragment serving as both the fragment and the flow host.
         */
        @JvmStatic
        fun accept7(consumer: MultiActionConsumer2, r: Any?) {
            TraceLogger.beginSection("GSMAProcessHandlingFragment@171f.onViewCreated\$2\$1")
            val result = r as GsmaResult
            val phoneNumberBean = consumer.captured0 as PhoneNumberUtil.PhoneNumber?
            phoneNumberBean?.let {
                val frag: Fragment = consumer.captured1 as GSMAProcessHandlingFragment
                SharedPrefsProvider.getStore().putString(frag.context, "country", it.getCountryIso())
            }
            val authResult = result.authResult
            if (authResult != null) {
                val bundleExt = JSONObject().apply {
                    val srcArgs = (consumer.captured1 as GSMAProcessHandlingFragment).arguments
                    // Copies the fragment's "need_show_gsma_text" argument into the
                    // "need_show_gsma_toast" extra. A missing bundle gives false, and so does a
                    // missing key, since Bundle.getBoolean defaults to false.
                    val needShow = srcArgs != null && srcArgs.getBoolean("need_show_gsma_text")
                    put("need_show_gsma_toast", needShow)
                }
                val fragment = consumer.captured1 as GSMAProcessHandlingFragment
                // Scene and next page are fixed to LOGIN and PHONE_SMS_SIGN_UP here, unlike the
                // selection-ticket handlers, which take them from the host.
                LoginHelper2.loginWithResult(
                    fragment,
                    fragment,
                    LoginScene.LOGIN,
                    NextPageType.PHONE_SMS_SIGN_UP,
                    bundleExt,
                    result.authResult
                )
            }
            TraceLogger.endSection("GSMAProcessHandlingFragment@171f.onViewCreated\$2\$1")
        }

        /**
         * Success path of password verification on the verify screen. After updating the loading
         * state and clearing cursor decorators on the root view, it branches first on password
         * mode and then on the scene to choose where the flow goes next.
         */
        @JvmStatic
        fun accept8(consumer: MultiActionConsumer2, e: Any?) {
            TraceLogger.beginSection("VerifyPasswordFragment@c501.onViewCreated\$9\$1")
            val resp = e as LoginResponse2
            val r0 = consumer.captured0 as VerifyPasswordFragment
            r0.setLoadingState(0, true)
            (consumer.captured1 as View).getRootView()?.let {
                KeyboardUtils.clearCursorDecorators(it)
            }
            val arg = consumer.captured0 as VerifyPasswordFragment
            if (arg.isPasswordMode()) {
                // In password mode, two scenes navigate onward and the two unbind scenes only call
                // their ChangeEmailUtils tracker. Any other scene throws IllegalStateException
                // with a message naming the scene.
                when (arg.getScene()) {
                    LoginScene.MODIFY_PHONE -> {
                        AccountDataHelper.putVerifyData((consumer.captured0 as Fragment).arguments, "")
                        // When the fragment already has arguments, this changes that bundle in
                        // place, so "next_page" stays on the fragment too. Without arguments, a
                        // fresh bundle goes to navigateWith and nothing is stored on the fragment.
                        val arguments = r0.arguments ?: Bundle()
                        arguments.putInt("next_page", NextPageType.INPUT_PHONE_MODIFY.getValue())
                        r0.navigateWith(arguments)
                    }
                    LoginScene.CHANGE_EMAIL -> {
                        AccountDataHelper.putPhoneOrigin(consumer.captured0 as VerifyPasswordFragment, "")
                        val arguments = r0.arguments ?: Bundle()
                        arguments.putInt("next_page", NextPageType.INPUT_EMAIL_CHANGE.getValue())
                        r0.navigateWith(arguments)
                    }
                    LoginScene.UNBIND_PHONE -> ChangeEmailUtils.trackUnbindPhone(consumer.captured0 as VerifyPasswordFragment, null)
                    LoginScene.UNBIND_EMAIL -> ChangeEmailUtils.trackUnbindEmail(consumer.captured0 as VerifyPasswordFragment, null)
                    else -> {
                        val sb = StringBuilderUtils.newBuilder()
                        sb.append("Unknown scene [")
                        sb.append((consumer.captured0 as VerifyPasswordFragment).getScene())
                        sb.append("] during password verification")
                        throw IllegalStateException(StringBuilderUtils.toText(sb))
                    }
                }
            } else if (arg.getScene() === LoginScene.MODIFY_PHONE) {
                val b = r0.arguments ?: Bundle()
                b.putInt("next_page", NextPageType.INPUT_PHONE_MODIFY.getValue())
                val tk = resp.data as TicketHolder?
                ViewUtils5.putString(
                    "ticket",
                    tk?.ticket ?: "",
                    b
                )
                r0.navigateWith(b)
            } else {
                val b = Bundle()
                val tk = resp.data as TicketHolder?
                ViewUtils5.putString("ticket", tk?.ticket ?: "", b)
                ServiceLocator15.navigateTo(
                    17,
                    1,
                    b
                )
                r0.activity?.finish()
            }
            TraceLogger.endSection("VerifyPasswordFragment@c501.onViewCreated\$9\$1")
        }

        /**
         * Ignores its argument and asks the captured popup listener to show its callback toast for
         * the captured action context.
         */
        @JvmStatic
        fun accept9(consumer: MultiActionConsumer2, context: Any?) {
            TraceLogger.beginSection("PolicyNoticeServiceImpl@4917.universalPopupCallback\$1\$setupLifecycleListeners\$1")
            (consumer.captured0 as PolicyNoticePopupListener).showCallbackToast(consumer.captured1 as ActionContext)
            TraceLogger.endSection("PolicyNoticeServiceImpl@4917.universalPopupCallback\$1\$setupLifecycleListeners\$1")
        }

        /**
         * Success path of creating a series. Only status_code 0 counts; any other code leaves the
         * state untouched and reports nothing. On success it reports the next click with flags
         * taken from the current draft state, then pushes a state update built from the new
         * collection id, the response and the captured request.
         */
        @JvmStatic
        fun accept10(consumer: MultiActionConsumer2, it: Any?) {
            TraceLogger.beginSection("SeriesDraftViewModel@ff61.manageCollection\$1\$2")
            val response = it as CreatorCollectionDetailResponse
            if (response.status_code == 0) {
                val collectionId = response.collectionDetail.collectionId
                val state = (consumer.captured0 as SeriesDraftViewModel).state as SeriesDraftState
                // Flag example: a draft with a cover URL, a selected price and no coupon or extra
                // info reports cover true, that price in USD, coupon false and extra info false. A
                // draft with no selected price reports null for the price.
                CollectionEventReporter.reportNewSeriesNextClick(
                    collectionId,
                    state.coverImage?.url != null,
                    state.selectedPrice?.priceInUsd,
                    state.hasDiscount,
                    state.coupon != null,
                    state.extraInfo != null,
                    "1",
                    null,
                    state.enterFrom
                )
                (consumer.captured0 as SeriesDraftViewModel).setState(
                    AwS102S1200000_27(collectionId, response, consumer.captured1 as CollectionRequest, 7)
                )
            }
            TraceLogger.endSection("SeriesDraftViewModel@ff61.manageCollection\$1\$2")
        }

        /**
         * Success path of loading a series with its videos. The argument is cast to a Pair whose
         * first item is the collection detail and whose second is the video list response. Both
         * go, with the captured request, into one state update.
         */
        @JvmStatic
        fun accept11(consumer: MultiActionConsumer2, it: Any?) {
            TraceLogger.beginSection("ManageSeriesViewModel@fe83.getCollectionDetailWithVideos\$1\$2")
            val pair = it as Pair<*, *>
            val detailResp: CreatorCollectionDetailResponse = pair.first as CreatorCollectionDetailResponse
            val videosResp: CreatorVideosResponse = pair.second as CreatorVideosResponse
            (consumer.captured0 as ManageSeriesViewModel).setState(
                AwS238S0300000_27(detailResp, videosResp, consumer.captured1 as ManageSeriesRequest, 8)
            )
            TraceLogger.endSection("ManageSeriesViewModel@fe83.getCollectionDetailWithVideos\$1\$2")
        }

        /**
         * Failure path of the same load. The throwable and the captured request go into a single
         * state update on the captured view model.
         */
        @JvmStatic
        fun accept12(consumer: MultiActionConsumer2, e: Any?) {
            TraceLogger.beginSection("ManageSeriesViewModel@fe83.getCollectionDetailWithVideos\$1\$3")
            val throwable = e as Throwable
            (consumer.captured0 as ManageSeriesViewModel).setState(
                AwS386S0200000_27(throwable, consumer.captured1 as ManageSeriesRequest, 49)
            )
            TraceLogger.endSection("ManageSeriesViewModel@fe83.getCollectionDetailWithVideos\$1\$3")
        }

        /**
         * Result of asking whether the date of birth may be edited. A null type or a nonzero
         * status code shows a toast and tracks -1. A valid result is stored on the activity and
         * tracked by type, then either shows a notice sheet or opens the birthday picker.
         */
        @JvmStatic
        fun accept13(consumer: MultiActionConsumer2, doBStatus: Any?) {
            val activity = consumer.captured0 as I18nSettingManageMyAccountActivity
            val manageMyAccountDialog = consumer.captured1 as ManageMyAccountDialog
            val status = doBStatus as DoBStatus
            val pageId = I18nSettingManageMyAccountActivity._pnsPageId
            // The trace section starts only after the casts, so a wrong capture type fails before
            // any section is opened.
            TraceLogger.beginSection("I18nSettingManageMyAccountActivity@7df8.clickEditDoB\$3L")
            // The manage dialog is closed before any branch, so the notice sheet, picker or toast
            // appears without it.
            manageMyAccountDialog.dismiss()
            DialogUtils4.dismissSafely(manageMyAccountDialog)
            if (status.getType() != null && status.status_code == 0) {
                val type: Int = status.getType()
                activity.dobStatus = status
                I18nSettingManageMyAccountActivity.trackBirthdayEditClick(type)
                // Types 3, 4, 0 and 5 get the notice sheet, and every other type opens the picker.
                // Type 4 with a non-empty appeal URL gets two buttons, the first wired to
                // ButtonListener. Type 4 with an empty URL, or type 3, gets one button with no
                // listener.
                if (type == 3 || type == 4 || type == 0 || type == 5) {
                    val builder = DialogBuilder6(activity)
                    if (type == 4 && !TextUtils.isEmpty(activity.dobStatus.getAppealUrl())) {
                        builder.setButton(R.string.ci_, ButtonListener(activity, 7))
                        builder.setButton(R.string.ek3, null)
                    } else {
                        builder.setButton(R.string.a78, null)
                    }
                    val dialog = TextSheetBuilder(activity).apply {
                        setTitleRes(R.string.ci9)
                        setMessage(activity.dobStatus.getMsg())
                        contentBuilder = builder
                        // cancelable is false, so the sheet closes only through its buttons.
                        cancelable = false
                    }
                    DialogShower3(dialog).show()
                    val paramBuilder = ParamsBuilder()
                    paramBuilder.putSanitized("enter_from", "age_edit_page")
                    // The logged event carries enter_from "age_edit_page" and the stored status
                    // type as "user_age_status".
                    paramBuilder.putObject(activity.dobStatus.getType(), "user_age_status")
                    EventLogger13.trackEventAll("show_age_edit_ineligible_popup", paramBuilder.params)
                } else {
                    // Each optional field falls back to a default for the picker. descType becomes
                    // -1, title and content become "", and celebrate becomes 0. The three display
                    // values stay -1, "" and -1 when no edibility display is present.
                    val descType = if (activity.dobStatus.getDescType() != null) activity.dobStatus.getDescType()!!.toInt() else -1
                    val title = if (activity.dobStatus.getTitle() != null) activity.dobStatus.getTitle() else ""
                    val msg = if (activity.dobStatus.getContent() != null) activity.dobStatus.getContent() else ""
                    val celebrate = if (activity.dobStatus.getCelebrateBirthday() != null) activity.dobStatus.getCelebrateBirthday()!!.toInt() else 0
                    var ageSelectDisplay = -1
                    var statusType = -1
                    var displayContent: String? = ""
                    activity.dobStatus.getEdibilityStatusDisplay()?.let { ed ->
                        ageSelectDisplay = ed.getAgeSelectDisplay()
                        displayContent = ed.getContent()
                        statusType = ed.getStatusType()
                    }
                    // The editable flag is true only when the birthday edibility status converts
                    // to 0; a null status gives false.
                    val edibility = activity.dobStatus.getBirthdayEdibilityStatus()?.toInt() == 0
                    ComplianceServiceProvider.birthdayService().showDobPicker(
                        activity,
                        DobCallback(activity),
                        activity.dobStatus.getDefaultDoB(),
                        type,
                        activity.dobStatus.getUpperBoundDate(),
                        descType,
                        title,
                        msg,
                        activity.dobStatus.getImageUrl(),
                        ageSelectDisplay,
                        displayContent,
                        statusType,
                        celebrate,
                        edibility
                    )
                }
            } else {
                // Here dobStatus on the activity is not replaced, so it keeps any earlier value.
                val toast = ToastBuilder3(activity).apply({
                    setMessageRes(R.string.squ)
                })
                toast.show()
                I18nSettingManageMyAccountActivity.trackBirthdayEditClick(-1)
            }
            TraceLogger.endSection("I18nSettingManageMyAccountActivity@7df8.clickEditDoB\$3L")
        }

        /**
         * Runs once push settings are loaded, before opening audience control. It stores the
         * settings version under "last_user_setting_version", closes the captured loading dialog
         * and logs the click. Only then does it open the audience control route with the captured
         * context.
         */
        @JvmStatic
        fun accept14(consumer: MultiActionConsumer2, pushSettings: Any?) {
            TraceLogger.beginSection("AudienceControlManager@2d8.enterAudienceControlPage\$1")
            val settings = pushSettings as PushSettings
            val settingsVersion = settings.settingsVersion
            SharedPrefsProvider.getStore().putString(AppContextHolder.getContext(), "last_user_setting_version", settingsVersion)
            val handler: LoadingDialog3 = consumer.captured0 as LoadingDialog3
            ViewUtils5.dismissDialog(handler)
            EventLogger13.onEventV3("click_aac_settings")
            SmartRouter.buildRoute(consumer.captured1 as Context, "aweme://setting/audience_control").open()
            TraceLogger.endSection("AudienceControlManager@2d8.enterAudienceControlPage\$1")
        }

        /**
         * Ignores its argument and reports success to the optional callback. The result bundle
         * records, under "ocl_checkbox_checked", whether the captured params had the checkbox
         * checked.
         */
        @JvmStatic
        fun accept15(consumer: MultiActionConsumer2, unit: Any?) {
            TraceLogger.beginSection("CreatePasswordFlowStep@3262.handleAction\$1")
            val resultData = Bundle().apply {
                putBoolean("ocl_checkbox_checked", (consumer.captured0 as CreatePasswordClickActionParams).checkboxChecked)
            }
            (consumer.captured1 as AuthResultCallback2?)?.onSuccess(resultData, true)
            TraceLogger.endSection("CreatePasswordFlowStep@3262.handleAction\$1")
        }

        /**
         * Handles the consent box result. If consent is required, it clears loading indicators,
         * attaches a lifecycle observer, sets the region code and starts consent collection.
         * Otherwise it only calls the optional end listener. In both cases the task held in the
         * captured box is disposed at the end.
         */
        @JvmStatic
        fun accept16(consumer: MultiActionConsumer2, bundle: Any?) {
            TraceLogger.beginSection("ConsentBoxDialogAbility@35d3.realShow\$2")
            val disposable = bundle as ConsentBoxResult
            if (disposable.consentRequired) {
                val fragmentLazy = consumer.captured0 as ConsentBoxAbility
                val fragmentRef = fragmentLazy.container.ref.getFragment() as? ConsentFragment
                fragmentRef?.dismissLoading()

                // The dual-ball loading on the slogan page is cleared only under two conditions:
                // the slogan manager is waiting for the consent box, and its stored page reference
                // yields a SloganAndConsentFragment. A null result or any other page is skipped.
                if (SloganConsentManager.shouldWaitForConsentBox()) {
                    Logger28.log(
                        "NUJR_Slogan",
                        "dismissDualBallLoading: dismissing loading in slogan consent fragment"
                    )
                    val ref = SloganConsentManager.journeyPageRef
                    if (ref != null) {
                        val journeyPage = ref.get() as JourneyPage?
                        if (journeyPage != null && journeyPage is SloganAndConsentFragment) {
                            journeyPage.dismissDualBallLoading()
                        }
                    }
                }
                // The observer is registered only when the container's fragment is a
                // ConsentFragment; otherwise it is created but never attached.
                val observer = `ConsentBoxDialogAbility$registerObserver$lifeCycleObserver$1`(fragmentLazy)
                val consentFragment = fragmentLazy.container.ref.getFragment() as? ConsentFragment
                consentFragment?.addLifecycleObserver(observer)
                val activity = fragmentLazy.container.ref.getHostActivity()
                val tpcConsentService = disposable.tpcConsentService
                fragmentLazy.container.ref.getHostActivity()
                tpcConsentService.setRegionCode("interest_selection")
                // The device consent service comes from a lazy value. When it is null, no
                // collection starts, and consentShown is still set to true on the next lines.
                val deviceConsentService = fragmentLazy.lazyTarget.value as IPNSDeviceConsentService?
                deviceConsentService?.collectConsent(ConsentResultListener(fragmentLazy, activity))
                (consumer.captured0 as ConsentBoxAbility).consentShown = true
            } else {
                (consumer.captured0 as ConsentBoxAbility).endListener?.onEnd()
            }

            // The box element is cast to DisposableTask, so it has to hold that task when this
            // runs. A null element fails the cast after the branch work is done.
            val disposableRef = consumer.captured1 as ValueBox
            (disposableRef.element as DisposableTask).dispose()
            TraceLogger.endSection("ConsentBoxDialogAbility@35d3.realShow\$2")
        }

        /**
         * Email code was sent. The handler marks "code_sent" true in the flow data before
         * reporting success, so the callback already sees the flag.
         */
        @JvmStatic
        fun accept17(consumer: MultiActionConsumer2, it: Any?) {
            TraceLogger.beginSection("BaseBindingFlowStep@5e4e.sendEmailCode\$2")
            val base = consumer.captured0 as BaseBindingFlowHandler
            base.getFlowContext().getData().putBoolean("code_sent", true)
            (consumer.captured1 as AuthResultCallback2?)?.onSuccess(null, true)
            TraceLogger.endSection("BaseBindingFlowStep@5e4e.sendEmailCode\$2")
        }

        /**
         * Resend action on the phone code screen. It asks the fragment to send a new code with an
         * empty argument, then reports success with false as the second flag; the incoming value
         * is ignored.
         */
        @JvmStatic
        fun accept18(consumer: MultiActionConsumer2, fragmentObj: Any?) {
            TraceLogger.beginSection("VerifyPhoneForChangeFlowStep@df7b.handleAction\$1")
            val flowAction = consumer.captured0 as InputCodeFragment.InputCodeActions
            flowAction.getFragment().sendCodeRequest("")
            (consumer.captured1 as AuthResultCallback2?)?.onSuccess(null, false)
            TraceLogger.endSection("VerifyPhoneForChangeFlowStep@df7b.handleAction\$1")
        }

        /**
         * Resend action on the email code screen. It asks the fragment to request a code when
         * ready, then reports success with false as the second flag.
         */
        @JvmStatic
        fun accept19(consumer: MultiActionConsumer2, fragmentObj: Any?) {
            TraceLogger.beginSection("VerifyEmailCodeForChangeFlowStep@8af6.handleAction\$1")
            val flowAction = consumer.captured0 as InputCodeFragmentV2.VerifyCodeActions.ClickResendEmailCodeAction
            flowAction.getFragment().requestCodeWhenReady()
            (consumer.captured1 as AuthResultCallback2?)?.onSuccess(null, false)
            TraceLogger.endSection("VerifyEmailCodeForChangeFlowStep@8af6.handleAction\$1")
        }

        /**
         * Password verified in a change flow. It tracks success with code 0 and method PASSWORD,
         * clears the stored password in the flow data, navigates with the response ticket, and
         * reports success last.
         */
        @JvmStatic
        fun accept20(consumer: MultiActionConsumer2, resp: Any?) {
            TraceLogger.beginSection("VerifyPasswordForChangeFlowStep@d909.handleAction\$1")
            val loginResp = resp as LoginResponse2
            val action = consumer.captured0 as VerifyPasswordForChangeFlow
            val data = action.state.getData()
            action.trackVerifyResult(true, 0, VerifyMethodKind.PASSWORD)
            AccountDataHelper.clearPassword(data, "")
            ServiceLocator15.navigateTo(
                17,
                1,
                Bundle().apply {
                    // A null data object or null ticket is sent as the empty string.
                    ViewUtils5.putString("ticket", (loginResp.data as TicketHolder?)?.ticket ?: "", this)
                }
            )
            (consumer.captured1 as AuthResultCallback2?)?.onSuccess(null, true)
            TraceLogger.endSection("VerifyPasswordForChangeFlowStep@d909.handleAction\$1")
        }

        /**
         * Failure counterpart. The throwable's result code from NetworkErrorUtils is tracked
         * before the error is forwarded to the optional callback.
         */
        @JvmStatic
        fun accept21(consumer: MultiActionConsumer2, e: Any?) {
            TraceLogger.beginSection("VerifyPasswordForChangeFlowStep@d909.handleAction\$2")
            val ex = e as Throwable
            (consumer.captured0 as VerifyPasswordForChangeFlow).trackVerifyResult(false, NetworkErrorUtils.getResultCode(ex), VerifyMethodKind.PASSWORD)
            (consumer.captured1 as AuthResultCallback2?)?.onError(ex, false, null)
            TraceLogger.endSection("VerifyPasswordForChangeFlowStep@d909.handleAction\$2")
        }

        /**
         * Failure path of entering a phone number for binding. Tracking reads enter_from from the
         * bind step's flow data and always sends bind status "0".
         */
        @JvmStatic
        fun accept22(consumer: MultiActionConsumer2, respOrError: Any?) {
            val start = "InputPhoneForBindFlowStep@e270.handleAction\$2"
            TraceLogger.beginSection(start)

            // The callback receives the error before the cast below. The cast is safe, so a
            // throwable that is not an ApiException6 still reaches the tracker.
            val throwable = respOrError as Throwable
            (consumer.captured0 as AuthResultCallback2?)?.onError(throwable, false, null)

            val apiErr = throwable as? ApiException6
            val bindStep = consumer.captured1 as BindStepHolder
            val enterFromLocal = bindStep.flowData.getData().getString("enter_from")
            // For a throwable that is not an ApiException6, apiErr is null, and Kotlin's toString
            // on null gives the text "null". An ApiException6 with code 1105 gives "1105".
            val statusStr = apiErr?.getErrorCode().toString()
            val emitBindStatusConst = "0"
            BindPhoneTracker.trackInputResult(
                enterFromLocal,
                emitBindStatusConst,
                statusStr
            )

            TraceLogger.endSection(start)
        }

        /**
         * Failure path of verifying the phone for binding. Enter-from, enter-method and extras
         * come from the captured fragment, and the NetworkErrorUtils result code is sent as a
         * string. Unlike the input handler, the error reaches the callback only after tracking.
         */
        @JvmStatic
        fun accept23(consumer: MultiActionConsumer2, throwableErr: Any?) {
            val start = "VerifyPhoneForBindFlowStep@5b3a.handleAction\$4"
            TraceLogger.beginSection(start)

            val throwable = throwableErr as Throwable
            val fragment = consumer.captured0 as BaseAccountFlowFragment
            val enterFrom = fragment.getEnterFrom()
            val enterMethod = (consumer.captured0 as BaseAccountFlowFragment).getEnterMethod()
            val resultCode = NetworkErrorUtils.getResultCode(throwable).toString()
            val extra = (consumer.captured0 as BaseAccountFlowFragment).getTrackExtra()
            ChangeEmailUtils.trackBindResult(
                fragment,
                true,
                enterFrom,
                enterMethod,
                resultCode,
                0,
                false,
                extra
            )

            (consumer.captured1 as AuthResultCallback2?)?.onError(throwable, false, null)

            TraceLogger.endSection(start)
        }

        /**
         * Success path of reordering videos. The response and the captured list go into one state
         * update on the view model.
         */
        @JvmStatic
        fun accept24(consumer: MultiActionConsumer2, responseObj: Any?) {
            val start = "ManageSeriesViewModel@fe83.onVideoReorder\$1\$3"
            TraceLogger.beginSection(start)

            val response = responseObj as UpdatedVideosResponse
            (consumer.captured0 as ManageSeriesViewModel).setState(
                AwS386S0200000_27(
                    response,
                    consumer.captured1 as List<*>,
                    91
                )
            )

            TraceLogger.endSection(start)
        }

        /**
         * Failure path of loading collection details. The throwable and the captured request go
         * into one state update.
         */
        @JvmStatic
        fun accept25(consumer: MultiActionConsumer2, throwableErr: Any?) {
            val start = "ManageSeriesViewModel@fe83.getCollectionDetails\$1\$3"
            TraceLogger.beginSection(start)

            (consumer.captured0 as ManageSeriesViewModel).setState(
                AwS386S0200000_27(
                    throwableErr as Throwable,
                    consumer.captured1 as ManageSeriesRequest,
                    93
                )
            )

            TraceLogger.endSection(start)
        }

        /**
         * Email for PII binding was sent. The handler marks "code_sent" and copies "pii_value"
         * into "args_email" within the same page data bundle, then reports success.
         */
        @JvmStatic
        fun accept26(consumer: MultiActionConsumer2, respIgnored: Any?) {
            val start = "PIIBindEmailFlowStep@e4fe.handleAction\$1"
            TraceLogger.beginSection(start)

            val base = consumer.captured0 as PiiBindEmailStep
            base.getPageArgs().getData().putBoolean("code_sent", true)
            val data = base.getPageArgs().getData()
            ViewUtils5.putString(
                "args_email",
                base.getPageArgs().getData().getString("pii_value"),
                data
            )
            (consumer.captured1 as AuthResultCallback2?)?.onSuccess(null, true)

            TraceLogger.endSection(start)
        }

        /**
         * Phone for PII binding was sent. The handler stores "pii_value" as verify data, using ""
         * when the key is missing, sets "code_sent", then reports success.
         */
        @JvmStatic
        fun accept27(consumer: MultiActionConsumer2, respIgnored: Any?) {
            val start = "PIIBindPhoneFlowStep@eff1.handleAction\$2"
            TraceLogger.beginSection(start)

            val base = consumer.captured0 as PiiBindPhoneStep
            AccountDataHelper.putVerifyData(
                base.getPageArgs().getData(),
                base.getPageArgs().getData().getString("pii_value", "")
            )
            base.getPageArgs().getData().putBoolean("code_sent", true)
            (consumer.captured1 as AuthResultCallback2?)?.onSuccess(null, true)

            TraceLogger.endSection(start)
        }

        /**
         * Same steps as the bind-phone input failure, but enter_from is read from the PII step's
         * page args. The error still reaches the callback before tracking, and errors other than
         * ApiException6 track the status "null".
         */
        @JvmStatic
        fun accept28(consumer: MultiActionConsumer2, throwableIn: Any?) {
            val start = "PIIInputPhoneFlowStep@1a48.handleAction\$2"
            TraceLogger.beginSection(start)

            val throwable = throwableIn as Throwable
            (consumer.captured0 as AuthResultCallback2?)?.onError(throwable, false, null)
            val apiErr = throwable as? ApiException6

            val base = consumer.captured1 as PiiInputPhoneStep
            val enterFromLocal = base.getPageArgs().getData().getString("enter_from")
            val statusStr = apiErr?.getErrorCode().toString()
            val emitBindStatusConst = "0"
            BindPhoneTracker.trackInputResult(
                enterFromLocal,
                emitBindStatusConst,
                statusStr
            )

            TraceLogger.endSection(start)
        }

        /**
         * Failure path of SMS verification while unbinding email. It tracks failure with the
         * network result code and method SMS, then forwards the error to the optional callback.
         */
        @JvmStatic
        fun accept29(consumer: MultiActionConsumer2, throwableErr: Any?) {
            val start = "VerifyPhoneForUnbindEmailFlowStep@cd65.handleAction\$3"
            TraceLogger.beginSection(start)

            val throwable = throwableErr as Throwable
            (consumer.captured0 as UnbindEmailVerifyPhoneFlow).trackVerifyResult(
                false,
                NetworkErrorUtils.getResultCode(throwable),
                VerifyMethodKind.SMS
            )
            (consumer.captured1 as AuthResultCallback2?)?.onError(throwable, false, null)

            TraceLogger.endSection(start)
        }

        /**
         * Same as the unbind-email handler, for unbinding a phone, using the captured step of that
         * flow.
         */
        @JvmStatic
        fun accept30(consumer: MultiActionConsumer2, throwableErr: Any?) {
            val start = "VerifyPhoneForUnbindPhoneFlowStep@d858.handleAction\$3"
            TraceLogger.beginSection(start)

            val throwable = throwableErr as Throwable
            (consumer.captured0 as UnbindPhoneVerifyStep).trackVerifyResult(
                false,
                NetworkErrorUtils.getResultCode(throwable),
                VerifyMethodKind.SMS
            )
            (consumer.captured1 as AuthResultCallback2?)?.onError(throwable, false, null)

            TraceLogger.endSection(start)
        }

        /**
         * Success path of loading AI recommended music. It updates the repository state, ends the
         * "music_data_set" performance mark, dismisses the panel listener and reports whether
         * music exists. It counts down the captured latch last, so a thread waiting on the latch
         * resumes only after all of this.
         */
        @JvmStatic
        fun accept31(consumer: MultiActionConsumer2, m: Any?) {
            val start = "RecommendRepo@8c93.getMusicList\$2\$1"
            TraceLogger.beginSection(start)

            val musicListParams = m as MusicListParams2
            val repo = consumer.captured0 as MusicListRepository
            // A resultCode of 2 sets needsRefresh. Nothing here clears it, so an earlier true
            // value survives other codes.
            if (musicListParams.resultCode == 2) {
                repo.state.needsRefresh = true
            }
            val list = musicListParams.musicList
            // Example: a list of three items sets hasMusic true and applies the data. A null or
            // empty list sets hasMusic false and applies nothing.
            if (list != null && !list.isEmpty()) {
                val state = repo.state
                state.hasMusic = true
                repo.applyMusicData(state, musicListParams)
            } else {
                repo.state.hasMusic = false
            }

            // The performance mark ends whether or not music was found.
            ShortVideoHolder.helper.end(
                OpenEditMusicPanelPerformanceMonitor.INSTANCE,
                "music_data_set"
            )

            (repo.panelDelegate.getValue(repo, MusicListRepository.delegatedProperties[1]) as MusicPanelController)
                .getListener()
                ?.onDismiss()
            // hasMusic is read back from the state, and a null value is reported as false.
            val hasMusic = repo.state.hasMusic
            val safeHasMusic = hasMusic ?: false
            EffectReporter5.reportEditMusic(
                "edit_music",
                MusicTab.TAB_AI.getStringValue(),
                "",
                safeHasMusic
            )
            (consumer.captured1 as CountDownLatch).countDown()

            TraceLogger.endSection(start)
        }

        /**
         * Failure path of the same music load. It logs the message, sets hasMusic false, ends the
         * same performance mark, reports false and counts down the latch. Unlike the success path,
         * it touches neither needsRefresh nor the panel listener. Between the two handlers, each
         * outcome counts the latch down once.
         */
        @JvmStatic
        fun accept32(consumer: MultiActionConsumer2, t: Any?) {
            val start = "RecommendRepo@8c93.getMusicList\$2\$2"
            TraceLogger.beginSection(start)

            val throwable = t as Throwable
            val repo = consumer.captured0 as MusicListRepository
            val sb = StringBuilderUtils.newBuilder()
            sb.append("Get AI Recommend Music Failed. Reason:")
            sb.append(throwable.message)
            Logger6.info(MusicLogger.TAG, StringBuilderUtils.toText(sb))

            repo.state.hasMusic = false

            ShortVideoHolder.helper.end(
                OpenEditMusicPanelPerformanceMonitor.INSTANCE,
                "music_data_set"
            )

            EffectReporter5.reportEditMusic(
                "edit_music",
                MusicTab.TAB_AI.getStringValue(),
                "",
                false
            )
            (consumer.captured1 as CountDownLatch).countDown()

            TraceLogger.endSection(start)
        }

        /**
         * Result of deleting a navigation entry. It pushes a DeleteNaviResult built from the
         * captured callback and the response into the list state, then refreshes that state, in
         * that order.
         */
        @JvmStatic
        fun accept33(consumer: MultiActionConsumer2, baseResponseObj: Any?) {
            val start = "ProfileNaviHubViewModel@9273.deleteNavi\$1\$1"
            TraceLogger.beginSection(start)

            val baseResponse = baseResponseObj as BaseResponse
            (consumer.captured0 as ProfileNaviHubViewModel).naviListState.setValue(
                DeleteNaviResult(consumer.captured1 as Function1<Any?, Unit>, baseResponse)
            )
            (consumer.captured0 as ProfileNaviHubViewModel).naviListState.refresh()

            TraceLogger.endSection(start)
        }

        /**
         * Success path of login by passport ticket. The captured callback gets true first. A toast
         * then names the user when a username can be read, or shows a generic message otherwise.
         */
        @JvmStatic
        fun accept34(consumer: MultiActionConsumer2, unit: Any?) {
            val start = "AltLoginForFailed3PHelper@b8fa.loginUsingPassportTicket\$1"
            TraceLogger.beginSection(start)

            val data = unit as LoginResponse2
            (consumer.captured0 as Function1<Any?, Any?>).invoke(true)
            var queryName: String? = ""
            // Any exception while reading the username, such as a different data type or a null
            // object along the path, is swallowed and leaves queryName as "". optString also gives
            // "" for a missing key.
            try {
                queryName = (data.data as PassportTicketLoginQueryObj).info.username.optString("username")
            } catch (e: Exception) {
                // ignore
            }
            val fragment = consumer.captured1 as Fragment
            // Example: username "u1" gives the kma string formatted with "u1", while "" gives the
            // rgd string.
            val toast = if (queryName != null && queryName.length != 0) {
                fragment.getString(R.string.kma, queryName)
            } else {
                fragment.getString(R.string.rgd)
            }
            val toastBuilder = ToastBuilder3(consumer.captured1 as Fragment)
            toastBuilder.setMessage(toast)
            toastBuilder.setCancelable(true)
            toastBuilder.show()

            TraceLogger.endSection(start)
        }
    }
}
