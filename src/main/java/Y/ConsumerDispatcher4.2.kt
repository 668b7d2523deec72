package Y

import X.AccountFlowHost
import X.AuthResultCallback2
import X.ConflictHandler
import X.Consumer2
import X.DisclosureCell2
import X.Disposable8
import X.EditorReport
import X.EventTracker43
import X.FlowCallback3
import X.FtcCreateAccountPresenter
import X.HashTagPresenter
import X.HttpClient3
import X.LoginNameCheckCallback
import X.MapHelper
import X.NextPageType
import X.ParamsBuilder
import X.PhoneLoginHelper
import X.PushPreferences
import X.RequestBuilder7
import X.ResultCallback73
import X.ShakeMessageListener
import X.StringBuilderUtils
import X.TraceLogger
import X.VerifyDeviceContext
import X.VerifyDeviceHandler
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.bytedance.ies.ugc.aweme.commercialize.compliance.ata.DynamicAdExplainDialog
import com.ss.android.ugc.aweme.account.bind.BindEmailCodeVerifyFragment
import com.ss.android.ugc.aweme.account.bind.BindEmailFragment
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.series.creation.assem.SeriesDraftTitleDescriptionAssem
import com.ss.android.ugc.aweme.setting.I18nSettingManageMyAccountActivity
import com.ss.android.ugc.aweme.setting.model.RegionStatus
import com.ss.android.ugc.aweme.setting.serverpush.compose.login.PushSettingsLoginVM
import com.ss.android.ugc.aweme.setting.serverpush.compose.unlogin.PushSettingsUnLoginVM
import com.ss.android.ugc.aweme.setting.serverpush.model.FetchPushOffReasonsResp
import com.ss.android.ugc.aweme.setting.serverpush.model.PushOffReasonsData
import com.ss.android.ugc.aweme.setting.serverpush.model.ShouldShowEdmPopup
import com.ss.android.ugc.aweme.setting.serverpush.model.ShouldShowEdmPopupResp
import com.ss.android.ugc.gamora.editor.recommendhashtag.RecommendHashtagResponse
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS262S0000000_27
import kotlin.jvm.internal.AwS386S0200000_27
import kotlin.jvm.internal.AwS554S0100000_27
import kotlin.jvm.internal.AwS589S0100000_27
import kotlin.jvm.internal.AwS623S0100000_27
import kotlin.jvm.internal.AwS92S0110000_6
import kotlin.jvm.internal.AwS9S1010000_27
import kotlin.text.a0

/*
 * Static consumer callbacks that react to asynchronous results; each one works on
 * the object held in [target].
 */
public open class ConsumerDispatcher4 : Consumer2 {
    @JvmField
    public var target: Any? = null

    public companion object {
        @JvmStatic
        public fun onResendCodeSuccess(
                dispatcher: ConsumerDispatcher4,
                event: Any?,
        ) {
            TraceLogger.begin("BindEmailCodeVerifyFragment@e424.resendCode$1")
            (dispatcher.target as BindEmailCodeVerifyFragment).resendVerificationCode()
            TraceLogger.end("BindEmailCodeVerifyFragment@e424.resendCode$1")
        }

        @JvmStatic
        public fun onBindEmailCodeSent(
                dispatcher: ConsumerDispatcher4,
                event: Any?,
        ) {
            TraceLogger.begin("BindEmailFragment@4a55.sendCode$1")
            val fragment: BindEmailFragment = dispatcher.target as BindEmailFragment
            PhoneLoginHelper.setBindState(fragment, true)
            val arguments: Bundle = fragment.arguments!!
            arguments.putInt("next_page", NextPageType.EMAIL_SMS_BIND.value)
            fragment.openPage(arguments)
            TraceLogger.end("BindEmailFragment@4a55.sendCode$1")
        }

        @JvmStatic
        public fun onAppBackgroundChanged(
                dispatcher: ConsumerDispatcher4,
                event: Any?,
        ) {
            TraceLogger.begin("DynamicAdExplainDialog@d378.monitorAppBackground$1")
            if (event as Boolean) {
                (dispatcher.target as DynamicAdExplainDialog).onAppBackground()
            }
            TraceLogger.end("DynamicAdExplainDialog@d378.monitorAppBackground$1")
        }

        @JvmStatic
        public fun onPrivacySettingUpdated(
                dispatcher: ConsumerDispatcher4,
                event: Any?,
        ) {
            TraceLogger.begin(
                    "PnsUpdatePrivacySettingImpl@6c05.updatePrivacySetting$1",
            )
            (dispatcher.target as ResultCallback73).onSuccess(null)
            TraceLogger.end(
                    "PnsUpdatePrivacySettingImpl@6c05.updatePrivacySetting$1",
            )
        }

        @JvmStatic
        public fun onPrivacySettingUpdateFailed(
                dispatcher: ConsumerDispatcher4,
                event: Any?,
        ) {
            TraceLogger.begin("PnsUpdatePrivacySettingImpl@6c05.updatePrivacySetting$2")
            val throwable: Throwable = event as Throwable
            val callback: ResultCallback73 = dispatcher.target as ResultCallback73
            val message: String? = throwable.message
            callback.onFail(
                    -3,
                    message ?: "Failed to update privacy settings",
            )
            TraceLogger.end("PnsUpdatePrivacySettingImpl@6c05.updatePrivacySetting$2")
        }

        @JvmStatic
        public fun onShakeMessageReceived(
                dispatcher: ConsumerDispatcher4,
                event: Any?,
        ) {
            TraceLogger.begin("RxShakeController@30fe.setReceiveMsgListener$1")
            val message: String? = event as String?
            (dispatcher.target as ShakeMessageListener).onReceive(
                    message,
            )
            TraceLogger.end("RxShakeController@30fe.setReceiveMsgListener$1")
        }

        @JvmStatic
        public fun onSeriesDraftFormChanged(
                dispatcher: ConsumerDispatcher4,
                event: Any?,
        ) {
            TraceLogger.begin(
                    "SeriesDraftTitleDescriptionAssem@fb76.initFormViews$2",
            )
            val pair: Pair<*, *> = event as Pair<*, *>
            val str: String = pair.first as String
            val str2: String = pair.second as String
            val context: Context? = (dispatcher.target as SeriesDraftTitleDescriptionAssem).getAssemContext()
            val string: String? =
                    if (context != null) {
                        context.getString(
                                R.string.rzq,
                        )
                    } else {
                        null
                    }
            // Title: 1..150 characters is valid, longer shows the error, empty clears a matching error
            if (str.length > 0 && str.length <= 150) {
                (dispatcher.target as SeriesDraftTitleDescriptionAssem).getDraftViewModel().setState(
                        AwS9S1010000_27(str, false, 2),
                )
                (dispatcher.target as SeriesDraftTitleDescriptionAssem).titleField?.setExpanded(false)
                (dispatcher.target as SeriesDraftTitleDescriptionAssem).titleField?.setErrorMessage(null)
            } else if (str.length > 150) {
                (dispatcher.target as SeriesDraftTitleDescriptionAssem)
                        .getDraftViewModel()
                        .setState(
                                AwS9S1010000_27(null, true, 2),
                        )
                (dispatcher.target as SeriesDraftTitleDescriptionAssem).titleField?.setExpanded(true)
                (dispatcher.target as SeriesDraftTitleDescriptionAssem).titleField?.setErrorMessage(string)
            } else {
                (dispatcher.target as SeriesDraftTitleDescriptionAssem).getDraftViewModel().setState(
                        AwS9S1010000_27(null, false, 2),
                )
                if (string != null) {
                    val assem: SeriesDraftTitleDescriptionAssem =
                            dispatcher.target as SeriesDraftTitleDescriptionAssem
                    val view: View? = assem.titleField
                    if (view != null) {
                        val textView: AppCompatTextView? =
                                view.findViewById(
                                        R.id.y_m,
                                )
                        if (textView != null) {
                            val text: CharSequence? = textView.text
                            if (text != null && a0.LJJIIJZLJL(text, string, false)) {
                                assem.titleField?.setExpanded(false)
                                assem.titleField?.setErrorMessage(null)
                            }
                        }
                    }
                }
            }
            // Description: 1..500 characters is valid, longer shows the error, empty clears a matching error
            if (str2.length > 0 && str2.length <= 500) {
                (dispatcher.target as SeriesDraftTitleDescriptionAssem)
                        .getDraftViewModel()
                        .setState(
                                AwS9S1010000_27(str2, false, 1),
                        )
                (dispatcher.target as SeriesDraftTitleDescriptionAssem).descriptionField?.setExpanded(false)
                (dispatcher.target as SeriesDraftTitleDescriptionAssem).descriptionField?.setErrorMessage(null)
            } else if (str2.length > 500) {
                (dispatcher.target as SeriesDraftTitleDescriptionAssem)
                        .getDraftViewModel()
                        .setState(
                                AwS9S1010000_27(null, true, 1),
                        )
                (dispatcher.target as SeriesDraftTitleDescriptionAssem).descriptionField?.setExpanded(true)
                (dispatcher.target as SeriesDraftTitleDescriptionAssem).descriptionField?.setErrorMessage(string)
            } else {
                (dispatcher.target as SeriesDraftTitleDescriptionAssem).getDraftViewModel().setState(
                        AwS9S1010000_27(null, false, 1),
                )
                if (string != null) {
                    val assem: SeriesDraftTitleDescriptionAssem =
                            dispatcher.target as SeriesDraftTitleDescriptionAssem
                    val view: View? = assem.descriptionField
                    if (view != null) {
                        val textView: AppCompatTextView? =
                                view.findViewById(
                                        R.id.y_m,
                                )
                        if (textView != null) {
                            val text: CharSequence? = textView.text
                            if (text != null && a0.LJJIIJZLJL(text, string, false)) {
                                assem.descriptionField?.setExpanded(false)
                                assem.descriptionField?.setErrorMessage(null)
                            }
                        }
                    }
                }
            }
            TraceLogger.end(
                    "SeriesDraftTitleDescriptionAssem@fb76.initFormViews$2",
            )
        }

        @JvmStatic
        public fun onPushOffReasonsError(
                dispatcher: ConsumerDispatcher4,
                event: Any?,
        ) {
            TraceLogger.begin("PushSettingsLoginVM@db7f.requestPushOffReasons$3")
            (dispatcher.target as PushSettingsLoginVM).setState(
                    AFwS262S0000000_27.`get$arr$`(359),
            )
            TraceLogger.end("PushSettingsLoginVM@db7f.requestPushOffReasons$3")
        }

        @JvmStatic
        public fun onAgeGateLoginError(
                dispatcher: ConsumerDispatcher4,
                event: Any?,
        ) {
            TraceLogger.begin("AgeGateQuickLoginEntryPoint@27bb.onAgeGateSuccessForLogin$1$3")
            val throwable: Throwable = event as Throwable
            val callback: FlowCallback3 = dispatcher.target as FlowCallback3
            val str: String?
            val str2: String? = throwable.message
            if (str2 == null) {
                val currentFragment: Fragment? =
                        (dispatcher.target as FlowCallback3).getCurrentFragment()
                str = currentFragment?.getString(R.string.ipj)
            } else {
                str = str2
            }
            callback.showFailure(0, str)
            TraceLogger.end("AgeGateQuickLoginEntryPoint@27bb.onAgeGateSuccessForLogin$1$3")
        }

        @JvmStatic
        public fun onShouldShowEdmPopupLoaded(
                dispatcher: ConsumerDispatcher4,
                event: Any?,
        ) {
            TraceLogger.begin("PushSettingsLoginVM@db7f.requestShouldShowEdmPopup$4")
            val shouldShowEdmPopupResp: ShouldShowEdmPopupResp? = event as ShouldShowEdmPopupResp?
            val shouldShowEdmPopup: ShouldShowEdmPopup? = shouldShowEdmPopupResp?.data
            StringBuilderUtils.release(
                    StringBuilderUtils.acquire().append("onGetShouldShowSuccess(").append(shouldShowEdmPopup).append(')'),
            )
            (dispatcher.target as PushSettingsLoginVM).setState(AwS589S0100000_27(shouldShowEdmPopup, 304))
            TraceLogger.end("PushSettingsLoginVM@db7f.requestShouldShowEdmPopup$4")
        }

        @JvmStatic
        public fun onUpdatePushSettingError(
                dispatcher: ConsumerDispatcher4,
                event: Any?,
        ) {
            TraceLogger.begin("PushSettingsLoginVM@db7f.requestUpdatePushSetting$3")
            (dispatcher.target as PushSettingsLoginVM).setState(
                    AFwS262S0000000_27.`get$arr$`(366),
            )
            TraceLogger.end("PushSettingsLoginVM@db7f.requestUpdatePushSetting$3")
        }

        @JvmStatic
        public fun onPushOffReasonsLoaded(
                dispatcher: ConsumerDispatcher4,
                event: Any?,
        ) {
            TraceLogger.begin("PushSettingsLoginVM@db7f.requestPushOffReasons$2")
            val baseResponse: BaseResponse? = event as BaseResponse?
            if (baseResponse is FetchPushOffReasonsResp) {
                val resp: FetchPushOffReasonsResp? = baseResponse
                if (resp != null) {
                    val data: PushOffReasonsData? = resp.data
                    if (data != null) {
                        val preferences: PushPreferences =
                                (dispatcher.target as PushSettingsLoginVM).lazyPushOffStore.value as PushPreferences
                        val interval = data.interval * 1000
                        preferences.store.storeLong(
                                "key_next_push_off_dialog_showtime",
                                System.currentTimeMillis() + interval,
                        )
                        val str: String? = (dispatcher.target as PushSettingsLoginVM).pushLabel
                        val f: ParamsBuilder = ParamsBuilder()
                        f.putSanitized("enter_from", "push_setting_page")
                        f.putSanitized("label", str)
                        EventTracker43.trackEventAll("push_feedback_pop_up_show", f.params)
                        val viewModel: PushSettingsLoginVM = dispatcher.target as PushSettingsLoginVM
                        viewModel.setState(AwS386S0200000_27(viewModel, data, 65))
                    }
                }
            }
            TraceLogger.end("PushSettingsLoginVM@db7f.requestPushOffReasons$2")
        }

        @JvmStatic
        public fun onChangeEmailConflictHandled(
                dispatcher: ConsumerDispatcher4,
                event: Any?,
        ) {
            TraceLogger.begin("ChangeEmailConflictHandler@22be.handle$1")
            (dispatcher.target as ConflictHandler).resolve(true)
            TraceLogger.end("ChangeEmailConflictHandler@22be.handle$1")
        }

        @JvmStatic
        public fun onVerifyDeviceCodeSent(
                dispatcher: ConsumerDispatcher4,
                event: Any?,
        ) {
            TraceLogger.begin("VerifyDeviceHandler@c5b9.handle$2")
            val verifyDeviceContext: VerifyDeviceContext = dispatcher.target as VerifyDeviceHandler
            val flowHost: AccountFlowHost = verifyDeviceContext.flowHost
            val bundle: Bundle =
                    verifyDeviceContext.fragment.arguments ?: Bundle()
            bundle.putInt("next_page", NextPageType.PHONE_SMS_LOGIN.value)
            bundle.putBoolean("code_sent", true)
            bundle.putBoolean("bind_secure", true)
            flowHost.openPage(bundle)
            TraceLogger.end("VerifyDeviceHandler@c5b9.handle$2")
        }

        @JvmStatic
        public fun onRegionStatusLoaded(
                dispatcher: ConsumerDispatcher4,
                event: Any?,
        ) {
            val i18nSettingManageMyAccountActivity: I18nSettingManageMyAccountActivity =
                    dispatcher.target as I18nSettingManageMyAccountActivity
            val regionStatus: RegionStatus = event as RegionStatus
            val pnsPageId: String? = I18nSettingManageMyAccountActivity._pnsPageId
            TraceLogger.begin("I18nSettingManageMyAccountActivity@7df8.getRegionStatus$1L")
            i18nSettingManageMyAccountActivity.regionChecked = true
            if (regionStatus.enable ?: false) {
                i18nSettingManageMyAccountActivity.changeRegionItem.setCollapsed(true)
                val string =
                        regionStatus
                                .localizedCountry
                                ?: ""
                i18nSettingManageMyAccountActivity.regionStatusEvent = regionStatus.statusEvent
                i18nSettingManageMyAccountActivity.pendingAction = regionStatus.redirectUrl
                i18nSettingManageMyAccountActivity
                        .changeRegionItem
                        .setTitle(
                                string,
                        )
                val redirectUrl: String? =
                        i18nSettingManageMyAccountActivity.pendingAction
                if (redirectUrl == null ||
                        redirectUrl.isEmpty()
                ) {
                    val changeRegionItem: DisclosureCell2 =
                            i18nSettingManageMyAccountActivity.changeRegionItem
                    changeRegionItem.setClickAction(
                            AwS92S0110000_6(changeRegionItem, 9),
                    )
                }
                i18nSettingManageMyAccountActivity.itemListAdapter.notifyChanged()
                val f: ParamsBuilder = ParamsBuilder()
                f.putLong(
                        System.currentTimeMillis() - i18nSettingManageMyAccountActivity.lastRegionCheckTime,
                        "delay",
                )
                f.putSanitized("enter_from", "settings_page")
                EventTracker43.trackEventAll("account_region_status_show", f.params)
            }
            TraceLogger.end("I18nSettingManageMyAccountActivity@7df8.getRegionStatus$1L")
        }

        @JvmStatic
        public fun onCreatePasswordError(
                dispatcher: ConsumerDispatcher4,
                event: Any?,
        ) {
            TraceLogger.begin("CreatePasswordFlowStep@3262.handleAction$2")
            val throwable: Throwable = event as Throwable
            val callback: AuthResultCallback2? = dispatcher.target as AuthResultCallback2?
            callback?.onError(throwable, false, null)
            TraceLogger.end("CreatePasswordFlowStep@3262.handleAction$2")
        }

        @JvmStatic
        public fun onUnLoginPushSettingsError(
                dispatcher: ConsumerDispatcher4,
                event: Any?,
        ) {
            TraceLogger.begin("PushSettingsUnLoginVM@2a0b.requestUnLoginPushSettings$3")
            (dispatcher.target as PushSettingsUnLoginVM).setState(
                    AFwS262S0000000_27.`get$arr$`(373),
            )
            TraceLogger.end("PushSettingsUnLoginVM@2a0b.requestUnLoginPushSettings$3")
        }

        @JvmStatic
        public fun onFtcInputReset(
                dispatcher: ConsumerDispatcher4,
                event: Any?,
        ) {
            TraceLogger.begin("FtcCreateAccountPresenter@a764.initView$1")
            (dispatcher.target as FtcCreateAccountPresenter).view.showLoading(
                    false,
            )
            val presenter: FtcCreateAccountPresenter = dispatcher.target as FtcCreateAccountPresenter
            presenter.isFormReady = false
            presenter.view.setInputEnabled(false)
            TraceLogger.end("FtcCreateAccountPresenter@a764.initView$1")
        }

        @JvmStatic
        public fun checkFtcLoginName(
                dispatcher: ConsumerDispatcher4,
                event: Any?,
        ) {
            TraceLogger.begin("FtcCreateAccountPresenter@a764.initView$3")
            val presenter: FtcCreateAccountPresenter = dispatcher.target as FtcCreateAccountPresenter
            presenter.view.setInputEnabled(true)
            if (presenter.hasPendingCheck && event == presenter.model.checkResult.value) {
                presenter.view.clearError()
                presenter.view.showLoading(true)
                presenter.view.showError(null)
            } else {
                val onSuccess: AwS554S0100000_27 = AwS554S0100000_27(presenter, 1099)
                val onError: AwS623S0100000_27 = AwS623S0100000_27(presenter, 81)
                val requestBuilder: RequestBuilder7 =
                        HttpClient3.createRequestBuilder()
                val map = MapHelper.mapOf(Pair("login_name", event))
                val loginNameCheckCallback: LoginNameCheckCallback =
                        LoginNameCheckCallback(onSuccess, onError)
                (requestBuilder as HttpClient3).request(
                        "/passport/login_name/check/",
                        map,
                        loginNameCheckCallback,
                )
            }
            TraceLogger.end("FtcCreateAccountPresenter@a764.initView$3")
        }

        @JvmStatic
        public fun onFtcNextButtonError(
                dispatcher: ConsumerDispatcher4,
                event: Any?,
        ) {
            TraceLogger.begin("FtcCreateAccountPresenter@a764.onNextButtonClicked$2")
            (dispatcher.target as FtcCreateAccountPresenter).view
                    .showErrorMessage(null, R.string.ipi)
            TraceLogger.end("FtcCreateAccountPresenter@a764.onNextButtonClicked$2")
        }

        @JvmStatic
        public fun onRecommendHashtagsLoaded(
                dispatcher: ConsumerDispatcher4,
                event: Any?,
        ) {
            TraceLogger.begin("HorizontalHashTagListModule@827d.<init>$1$2")
            val response =
                    event as RecommendHashtagResponse
            (dispatcher.target as HashTagPresenter).updateTags(
                    0,
                    response.items,
            )
            if (response.items.size > 0) {
                EditorReport.lastResponse = response
                (dispatcher.target as HashTagPresenter).showHashtags(response)
            } else {
                (dispatcher.target as HashTagPresenter).showEmpty()
            }
            val disposable: Disposable8? =
                    (dispatcher.target as HashTagPresenter).disposable
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose()
            }
            TraceLogger.end("HorizontalHashTagListModule@827d.<init>$1$2")
        }
    }
}
