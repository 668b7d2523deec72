package Y

import X.AccountFlowHost
import X.ApiException6
import X.AccountUserServiceImpl
import X.AvailableWaysHelper
import X.BaseResponse3
import X.BaseResponsePayload
import X.BindEmailReporter
import X.BindServiceProvider
import X.Consumer2
import X.EmailCodeResult2
import X.EmailCodeUtils
import X.HostActivity
import X.LoginEvent
import X.LoginFlowInfo
import X.LoginResponse2
import X.LoginScene
import X.LoginTracker
import X.LoginTracker2
import X._0Nkk
import X.NetworkErrorUtils
import X.NextPageType
import X.ParamItem
import X.PhoneCodeResult
import X.PhoneLoginHelper
import X.ResponseWrapper3
import X.SheetHelper
import X.StringBuilderUtils
import X.StringParser
import X.SuccessSheetState
import X.TraceLogger
import X.TrackingParams4
import X.ViewUtils5
import android.os.Bundle
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.IAccountUserService
import com.ss.android.ugc.aweme.account.login.v2.base.AvailableWaysViewModel
import com.ss.android.ugc.aweme.account.login.v2.base.BaseAccountFlowFragment
import com.ss.android.ugc.aweme.account.login.v2.ui.experiment.SMSPermissionCheckboxExp
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.CreatePasswordSheetFragment
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.EmailBindSheetFragment
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.EmailOTPLoginCodeVerifyFragment
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.ForceVerifyPhoneInputCodeFragment
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputCodeFragment
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputCodeFragmentV2
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.topic.trendingtopic.VideoTrendingTopicSearchViewModel
import kotlin.jvm.internal.AFwS262S0000000_27
import org.json.JSONObject

class ConsumerDispatcher4 : Consumer2 {
    var target: Any? = null

    companion object {
        @JvmStatic
        fun accept30(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("NetworkHelper@8b8f.quickLoginWithSelectionTicket$3")
            val exception: ApiException6 = (value as ApiException6)
            val errorCode: Int = exception.getErrorCode()
            val mobParams: BaseAccountFlowFragment? = (dispatcher.target as AccountFlowHost).getMobParams()
            val map: Map<String, String?> = _0Nkk.LIZJ(Pair("enter_type", "org_account_selection_process"))
            LoginTracker.logLoginResult(false, errorCode, "sms_verification", mobParams, map)
            TraceLogger.end("NetworkHelper@8b8f.quickLoginWithSelectionTicket$3")
        }

        @JvmStatic
        fun accept31(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("NetworkHelper@8b8f.bindEmail$2")
            BindEmailReporter.logBindResult(0, (dispatcher.target as AccountFlowHost).getMobParams().getMobEnterFrom(), "email", null, null, null, (dispatcher.target as AccountFlowHost).getMobParams().getMobEnterMethod(), null)
            BindEmailReporter.logBindSubmit(0, (dispatcher.target as AccountFlowHost).getMobParams().getMobEnterFrom(), (dispatcher.target as AccountFlowHost).getMobParams().getMobEnterMethod(), "email", null)
            TraceLogger.end("NetworkHelper@8b8f.bindEmail$2")
        }

        @JvmStatic
        fun accept32(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("NetworkHelper@8b8f.checkEmailRegister$2")
            val exception: ApiException6 = (value as ApiException6)
            val mobParams: BaseAccountFlowFragment = (dispatcher.target as AccountFlowHost).getMobParams()
            val integer: Int? = exception.getErrorCode()
            val param2: String? = mobParams.getMobEnterMethod()
            val param1: String? = mobParams.getMobEnterFrom()
            val param3: String? = mobParams.getMobEnterType()
            LoginTracker2.logCheckRegister(null, integer, param2, param1, "email", param3, null)
            TraceLogger.end("NetworkHelper@8b8f.checkEmailRegister$2")
        }

        @JvmStatic
        fun accept33(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("NetworkHelper@8b8f.bindEmail$3")
            val exception: ApiException6 = (value as ApiException6)
            val param1: String? = (dispatcher.target as AccountFlowHost).getMobParams().getMobEnterFrom()
            BindEmailReporter.logBindResult(exception.getErrorCode(), param1, "email", exception.getErrorMsg(), null, null, (dispatcher.target as AccountFlowHost).getMobParams().getMobEnterMethod(), null)
            val param2: String? = (dispatcher.target as AccountFlowHost).getMobParams().getMobEnterFrom()
            val param3: String? = (dispatcher.target as AccountFlowHost).getMobParams().getMobEnterMethod()
            BindEmailReporter.logBindSubmit(exception.getErrorCode(), param2, param3, "email", null)
            TraceLogger.end("NetworkHelper@8b8f.bindEmail$3")
        }

        @JvmStatic
        fun accept34(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("NetworkHelper@8b8f.preCheckOrg$3")
            val e1: Throwable = (value as Throwable)
            val exception: ApiException6? = (e1 as? ApiException6)
            val integer: Int? = exception?.getErrorCode()
            // Everything except an API error with code 8039 is reported as a failed pre-check
            if ((exception == null) || (integer == null) || (integer != 8039)) {
                (dispatcher.target as AccountFlowHost).setStatus(2)
                val param2: String? = (dispatcher.target as AccountFlowHost).getMobParams().getMobEnterMethod()
                val param1: String? = (dispatcher.target as AccountFlowHost).getMobParams().getMobEnterFrom()
                val param3: String? = (dispatcher.target as AccountFlowHost).getMobParams().getMobEnterType()
                LoginTracker2.logPreCheck(false, param2, "email", 0, param1, param3, null, null, null, null)
            }
            TraceLogger.end("NetworkHelper@8b8f.preCheckOrg$3")
        }

        @JvmStatic
        fun accept35(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("NetworkHelper@8b8f.verifyAccountPassword$2")
            val loginTracker: LoginTracker = LoginTracker.INSTANCE
            LoginTracker.logVerifyPassword(loginTracker, true, (dispatcher.target as AccountFlowHost).getMobParams().getMobEnterFrom(), (dispatcher.target as AccountFlowHost).getMobParams().getMobEnterMethod())
            TraceLogger.end("NetworkHelper@8b8f.verifyAccountPassword$2")
        }

        @JvmStatic
        fun accept36(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("NetworkHelper@8b8f.verifyAccountPassword$3")
            val loginTracker: LoginTracker = LoginTracker.INSTANCE
            LoginTracker.logVerifyPassword(loginTracker, false, (dispatcher.target as AccountFlowHost).getMobParams().getMobEnterFrom(), (dispatcher.target as AccountFlowHost).getMobParams().getMobEnterMethod())
            TraceLogger.end("NetworkHelper@8b8f.verifyAccountPassword$3")
        }

        @JvmStatic
        fun accept37(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("NetworkHelper@8b8f.verifyMobilePassword$2")
            val loginTracker: LoginTracker = LoginTracker.INSTANCE
            LoginTracker.logVerifyPassword(loginTracker, true, (dispatcher.target as AccountFlowHost).getMobParams().getMobEnterFrom(), (dispatcher.target as AccountFlowHost).getMobParams().getMobEnterMethod())
            TraceLogger.end("NetworkHelper@8b8f.verifyMobilePassword$2")
        }

        @JvmStatic
        fun accept38(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("NetworkHelper@8b8f.emailLoginWithLoginSelectionTicket$3")
            val exception: ApiException6 = (value as ApiException6)
            val errorCode: Int = exception.getErrorCode()
            val mobParams: BaseAccountFlowFragment? = (dispatcher.target as AccountFlowHost).getMobParams()
            val map: Map<String, String?> = _0Nkk.LIZJ(Pair("enter_type", "org_account_selection_process"))
            LoginTracker.logLoginResult(false, errorCode, "email", mobParams, map)
            TraceLogger.end("NetworkHelper@8b8f.emailLoginWithLoginSelectionTicket$3")
        }

        @JvmStatic
        fun accept39(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("CreatePasswordSheetFragment@7330.onSubmit$1")
            TrackingParams4.getParamMap().put("is_success", "bind_success")
            val map: MutableMap<String, String?> = TrackingParams4.getParamMap()
            val button: CompoundButton? = (dispatcher.target as CreatePasswordSheetFragment).currentTab
            map.put("ocl_checkbox_checked", if (button != null && button.isChecked) "is_checked" else "")
            val pageId: String? = TuxSheet._pnsPageId
            SheetHelper.setFragmentDismissCallback(dispatcher.target as CreatePasswordSheetFragment, SuccessSheetState.INSTANCE)
            TraceLogger.end("CreatePasswordSheetFragment@7330.onSubmit$1")
        }

        @JvmStatic
        fun accept4(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("VideoTrendingTopicSearchViewModel@15e.getTopicList$2")
            (dispatcher.target as VideoTrendingTopicSearchViewModel).setState(AFwS262S0000000_27.`get$arr$`(11))
            TraceLogger.end("VideoTrendingTopicSearchViewModel@15e.getTopicList$2")
        }

        @JvmStatic
        fun accept40(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("EmailBindSheetFragment@b0b1.sendCode$1")
            (dispatcher.target as EmailBindSheetFragment).setCodeSent(true)
            TraceLogger.end("EmailBindSheetFragment@b0b1.sendCode$1")
        }

        @JvmStatic
        fun accept41(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("EmailOTPLoginCodeVerifyFragment@a757.sendCode$1")
            val e1: LoginResponse2 = (value as LoginResponse2)
            EmailCodeUtils.cacheResult((dispatcher.target as EmailOTPLoginCodeVerifyFragment).email, e1.body as EmailCodeResult2)
            val param1: String? = EmailCodeUtils.getTicket(e1.body as EmailCodeResult2)
            if (param1 != null) {
                val fragment: EmailOTPLoginCodeVerifyFragment = dispatcher.target as EmailOTPLoginCodeVerifyFragment
                val arguments: Bundle? = fragment.getArguments()
                if (arguments != null) {
                    ViewUtils5.putString("passport_ticket", param1, arguments)
                }
                val activity: HostActivity? = fragment.getActivity()
                if (activity != null) {
                    if (AvailableWaysHelper.getFlowConfig(fragment).shouldGetAvailableWays) {
                        ViewModelProviders.of(activity).get(AvailableWaysViewModel::class.java).fetchAvailableWays(fragment.getEmail(), param1, fragment.getEnterFrom(), fragment.getEnterMethod(), fragment.getMobEnterType(), fragment.getMobScene())
                    }
                }
            }
            val arguments: Bundle? = (dispatcher.target as EmailOTPLoginCodeVerifyFragment).getArguments()
            if (arguments != null) {
                arguments.putBoolean("is_register", false)
            }
            TraceLogger.end("EmailOTPLoginCodeVerifyFragment@a757.sendCode$1")
        }

        @JvmStatic
        fun accept42(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("ForceVerifyPhoneInputCodeFragment@468e.onValidateCode$1")
            val fragment: InputCodeFragmentV2 = dispatcher.target as ForceVerifyPhoneInputCodeFragment
            val loginFlowInfo: LoginFlowInfo = fragment.flowInfo
            val isDialogShowing: Boolean = fragment.isDialogShowing
            LoginTracker2.logValidateCode(loginFlowInfo, isDialogShowing)
            TraceLogger.end("ForceVerifyPhoneInputCodeFragment@468e.onValidateCode$1")
        }

        @JvmStatic
        fun accept43(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("ForceVerifyPhoneInputCodeFragment@468e.resendCode$1")
            (dispatcher.target as com.ss.android.ugc.aweme.account.login.v2.ui.fragments.ForceVerifyPhoneInputCodeFragment).requestCodeWhenReady()
            TraceLogger.end("ForceVerifyPhoneInputCodeFragment@468e.resendCode$1")
        }

        @JvmStatic
        fun accept44(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("InputCodeFragment@cfdb.onViewCreated$12")
            val e1: LoginResponse2? = (value as LoginResponse2?)
            var s: String = ""
            // Reads has_sms_permission from the response data; any failure falls back to an empty string
            if (SMSPermissionCheckboxExp.showCheckbox()) {
                try {
                    var response: BaseResponse3? = null
                    val builder: StringBuilder = StringBuilderUtils.newBuilder().append("InputCodeFragment.sendSmsCode(").append(e1).append(")@@@[")
                    if (e1 != null) response = e1.body as BaseResponsePayload?
                    var rootObject: JSONObject? = response?.responseJson
                    var dataObject: JSONObject? = null
                    if ((e1 != null) && (response != null) && (rootObject != null)) {
                        dataObject = JSONObjectProtectorUtils.getJSONObject(rootObject, "data")
                    } else {
                        dataObject = null
                    }
                    var param1: String? = if (dataObject != null) dataObject.optString("has_sms_permission") else null
                    StringBuilderUtils.release(builder.append(param1).append(']'))
                    response = if (e1 != null) e1.body as BaseResponsePayload? else null
                    rootObject = response?.responseJson
                    dataObject = if ((e1 != null) && (response != null) && (rootObject != null)) {
                        JSONObjectProtectorUtils.getJSONObject(rootObject, "data")
                    } else {
                        null
                    }
                    param1 = dataObject?.optString("has_sms_permission")
                    s = param1 ?: ""
                } catch (exception: Exception) {
                    s = ""
                }
            }
            (dispatcher.target as InputCodeFragment).sendCodeRequest(s)
            TraceLogger.end("InputCodeFragment@cfdb.onViewCreated$12")
        }

        @JvmStatic
        fun accept45(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("InputCodeFragment@cfdb.onViewCreated$13")
            ViewUtils5.setVisibility((dispatcher.target as InputCodeFragment).getCountdownView(), 0)
            (dispatcher.target as InputCodeFragment).sendCodeRequest("")
            TraceLogger.end("InputCodeFragment@cfdb.onViewCreated$13")
        }

        @JvmStatic
        fun accept46(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("InputCodeFragment@cfdb.onViewCreated$14")
            ViewUtils5.setVisibility((dispatcher.target as InputCodeFragment).getCountdownView(), 0)
            (dispatcher.target as InputCodeFragment).sendCodeRequest("")
            TraceLogger.end("InputCodeFragment@cfdb.onViewCreated$14")
        }

        @JvmStatic
        fun accept47(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("InputCodeFragment@cfdb.onInputComplete$10$1")
            val e1: LoginResponse2 = (value as LoginResponse2)
            val loginFlowInfo: LoginFlowInfo = (dispatcher.target as InputCodeFragment).getInputType()
            val shouldSubmitCode: Boolean = (dispatcher.target as InputCodeFragment).shouldSubmitCode
            LoginTracker2.logValidateCode(loginFlowInfo, shouldSubmitCode)
            val fragment: Fragment = dispatcher.target as InputCodeFragment
            val responseWrapper: ResponseWrapper3? = (e1.body as ResponseWrapper3?)
            val user: User? = BindServiceProvider.getCurrentUser()
            if ((user != null) && (responseWrapper != null)) {
                val paramItem: ParamItem? = (responseWrapper.userInfo.bindMap as MutableMap<*, *>).get("mobile") as ParamItem?
                val param1: String? = if (paramItem != null) paramItem.value else ""
                val arguments: Bundle? = fragment.getArguments()
                if ((arguments != null) && arguments.getBoolean("is_mandatory_two_sv", false)) {
                } else {
                    user.setPhoneBinded(true)
                    user.setBindPhone(param1)
                    if (responseWrapper.userInfo.userId > 0L) {
                        val service: IAccountUserService = BindServiceProvider.getUserService()
                        (service as AccountUserServiceImpl).updateServiceUserInfo(responseWrapper.userInfo, null, false)
                    }
                }
                if (param1 != null) {
                    BindServiceProvider.dispatchEvent(7, 1, LoginEvent(param1, ViewUtils5.convert(responseWrapper.userInfo.extraInfo)))
                }
            }
            if ((dispatcher.target as InputCodeFragment).isThirdPartyBind() || (dispatcher.target as InputCodeFragment).getEnterMethod() == "click_change") {
                val arguments: Bundle? = (dispatcher.target as InputCodeFragment).getArguments()
                if (arguments != null) {
                    arguments.putBoolean("show_3p_bind_phone_success_toast", true)
                }
                val bundle: Bundle = Bundle()
                val inputFragment: InputCodeFragment = dispatcher.target as InputCodeFragment
                inputFragment.fillFinalData(bundle)
                val fragmentArguments: android.os.Bundle? = inputFragment.getArguments()
                if (fragmentArguments != null) {
                    ViewUtils5.putBundle(fragmentArguments, bundle, "final_data")
                }
            }
            val inputFragment: InputCodeFragment = dispatcher.target as InputCodeFragment
            val arguments: Bundle? = inputFragment.getArguments()
            inputFragment.finishWithResult(arguments ?: Bundle())
            TraceLogger.end("InputCodeFragment@cfdb.onInputComplete$10$1")
        }

        @JvmStatic
        fun accept48(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("InputCodeFragment@cfdb.onInputComplete$11")
            val phoneCodeResult: PhoneCodeResult = (value as PhoneCodeResult)
            val loginFlowInfo: LoginFlowInfo = (dispatcher.target as InputCodeFragment).getInputType()
            val shouldSubmitCode: Boolean = (dispatcher.target as InputCodeFragment).shouldSubmitCode
            LoginTracker2.logValidateCode(loginFlowInfo, shouldSubmitCode)
            (dispatcher.target as InputCodeFragment).onVerifyResult(0, true)
            val fragment: InputCodeFragment = dispatcher.target as InputCodeFragment
            var arguments: Bundle? = fragment.getArguments()
            if (arguments == null) {
                arguments = Bundle()
            }
            val inputFragment: InputCodeFragment = dispatcher.target as InputCodeFragment
            if (StringParser.isNotEmpty(TrackingParams4.getTicket(inputFragment))) {
                PhoneLoginHelper.setFragmentExtra(inputFragment, "")
                PhoneLoginHelper.setArgumentsExtra(inputFragment.getArguments(), "")
                val loginScene: LoginScene = inputFragment.getLoginScene()
                when (loginScene) {
                    LoginScene.MODIFY_PHONE -> arguments.putInt("next_page", NextPageType.INPUT_PHONE_MODIFY.getValue())
                    LoginScene.CHANGE_EMAIL -> arguments.putInt("next_page", NextPageType.INPUT_EMAIL_CHANGE.getValue())
                    else -> throw IllegalStateException(StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("Unknown scene [").append(inputFragment.getLoginScene()).append("] while validating code")))
                }
            } else {
                arguments.putInt("next_page", NextPageType.INPUT_PHONE_MODIFY.getValue())
                ViewUtils5.putString("ticket", phoneCodeResult.ticket, arguments)
            }
            fragment.navigateNext(arguments)
            TraceLogger.end("InputCodeFragment@cfdb.onInputComplete$11")
        }

        @JvmStatic
        fun accept49(dispatcher: ConsumerDispatcher4, value: Any?) {
            TraceLogger.begin("InputCodeFragment@cfdb.onInputComplete$12")
            val e1: Throwable = (value as Throwable)
            (dispatcher.target as InputCodeFragment).onVerifyResult(NetworkErrorUtils.getErrorCode(e1), false)
            TraceLogger.end("InputCodeFragment@cfdb.onInputComplete$12")
        }
    }
}
