/*
 * Builds the request tasks for the phone, email and password verification steps of the account
 * flow. Each task pairs a call object with its success and error consumers through
 * ObservableFactory2. Most methods hand the task to FlowLauncher2.launch with a fragment and host
 * and return the launched task. Others return it unlaunched, and a wrapper such as
 * submitPhoneCodeForHost, sendSmsCode, sendCodeWithOptions or requestEmailCode fills in values
 * from the host and launches it. getModeCode, getPageType and getActivationScene turn a flow step
 * or next page into the integer mode, code type and scene used by calls and events. Many methods
 * post a ClientSubmitSmsCodeEvent that reads the static ClientSubmitSmsCodeEvent.lastPhoneNumber;
 * within this object only the phone-parsing methods and sendResendCode write it, so they must run
 * first for an event to carry the current number.
 */
package app.ui

import Y.AccountConsumer
import Y.AccountFlowConsumer
import Y.CodeRequestConsumer
import Y.ConsumerDispatcher4
import Y.FlowActionConsumer
import Y.LoginTaskConsumer
import Y.MultiActionConsumer2
import app.callbacks.ResultCallbackB
import app.callbacks.SmsCodeResultConsumer
import Y.SmsLoginConsumer
import Y.SmsTicketConsumer
import Y.SmsVerificationConsumer
import Y.VerificationCodeConsumer
import app.callbacks.VerifyCodeResultConsumer
import Y.VerifyEmailConsumer

import android.content.Context

import androidx.fragment.app.Fragment

import com.bytedance.applog.AppLog
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.IGuestModeService
import com.ss.android.ugc.aweme.account.eventtracking.ClientSubmitSmsCodeEvent
import com.ss.android.ugc.aweme.account.experiment.FlushETBeforeLoginExperimentConfig
import com.ss.android.ugc.aweme.account.login.v2.base.BaseAccountFlowFragment
import com.ss.android.ugc.aweme.account.login.v2.network.SetPasswordMobHelper
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.BaseI18nLoginFragment
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.compliance.api.services.agegate.IAgeGateService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.journey.INUJAgeRangeService

import kotlin.jvm.internal.AwS589S0100000_27

import org.json.JSONException
import org.json.JSONObject

/**
 * Builds the account verification requests (SMS, email, password) and binds them
 * to their result handlers.
 */
object AccountApiHelper {

    // ---------------------------------------------------------------------------
    // Shared helpers
    // ---------------------------------------------------------------------------

    /**
     * Returns the standard `mode` int for verification API calls:
     * SIGN_UP -> 0; LOGIN, BIND_PHONE, MODIFY_PHONE, RECOVER_ACCOUNT and the 3p bind steps -> 1
     */
    fun getModeCode(step: VerifyStep): Int = when (step) {
        // Only SIGN_UP yields 0 and the listed login, bind, modify and recover steps yield 1; any
        // other step falls to -1, which submitPhoneCode, sendPhoneCodeWithPage and sendResendCode
        // still send as the int mode of their call.
        VerifyStep.SIGN_UP -> 0
        VerifyStep.LOGIN, VerifyStep.BIND_PHONE, VerifyStep.MODIFY_PHONE, VerifyStep.RECOVER_ACCOUNT,
        VerifyStep.BIND_PHONE_OR_EMAIL_3P_SIGN_UP, VerifyStep.BIND_PHONE_OR_EMAIL_3P_LOGIN -> 1
        else -> -1
    }

    /**
     * Translates a numeric code type (the values getPageType returns, plus others such as 1, 3, 7
     * and 19) into an SmsActivationScene scene value; here that value is only used as an event
     * scene. Several types share a scene: 20 and 33 both give ACTIVATION_CHANGE_MOBILE, and 8, 10
     * and 42 all give ACTIVATION_BIND_V2. Any unlisted type returns -1.
     */
    fun getActivationScene(pType: Int): Int {
        return when (pType) {
            1, 3 -> SmsActivationScene.ACTIVATION_NEW_REGISTER.scene
            4, 6 -> SmsActivationScene.ACTIVATION_FORGET.scene
            20 -> SmsActivationScene.ACTIVATION_CHANGE_MOBILE.scene
            33 -> SmsActivationScene.ACTIVATION_CHANGE_MOBILE.scene
            32 -> SmsActivationScene.ACTIVATION_BIND_WAP.scene
            22 -> SmsActivationScene.ACTIVATION_IDENTIFY_VERIFICATION.scene
            7 -> SmsActivationScene.ACTIVATION_LOGIN_ONLY.scene
            13, 15 -> SmsActivationScene.ACTIVATION_MODIFY.scene
            19 -> SmsActivationScene.ACTIVATION_LOGIN_PASSWORD_NOTIFY.scene
            24 -> SmsActivationScene.ACTIVATION_QUICK_LOGIN.scene
            8, 10 -> SmsActivationScene.ACTIVATION_BIND_V2.scene
            28 -> SmsActivationScene.ACTIVATION_CHANGE_MOBILE_VERIFY.scene
            29 -> SmsActivationScene.ACTIVATION_SAFE_LOCK.scene
            30 -> SmsActivationScene.ACTIVATION_SAFE_UNLOCK.scene
            26, 27 -> SmsActivationScene.ACTIVATION_AUTHORIZE.scene
            31 -> SmsActivationScene.ACTIVATION_GET_OR_REGISTER.scene
            // 42 is the type getPageType gives the forced-verify register-or-login pages, so those
            // pages log the same scene as a plain bind.
            42 -> SmsActivationScene.ACTIVATION_BIND_V2.scene
            else -> -1
        }
    }

    /**
     * Maps the next page to the sms code type; INPUT_PHONE_BIND with a passport ticket
     * counts as a mobile change.
     */
    fun getPageType(nextPage: NextPageType, hasGsmToken: Boolean): Int {
        // Trace: PHONE_SMS_VERIFY gives 33, both find-password pages give 4, the verify and unbind
        // pages give 22, the forced-verify pages give 42, and any page not listed falls to 24.
        return when (nextPage) {
            NextPageType.PHONE_SMS_VERIFY -> 33
            NextPageType.PHONE_SMS_FIND_PASSWORD, NextPageType.INPUT_PHONE_FIND_PASSWORD -> 4
            // Only this branch reads hasGsmToken; submitPhoneCode sets it from whether logArgs
            // holds "passport_ticket", while every other caller in this object passes false.
            NextPageType.INPUT_PHONE_BIND -> if (hasGsmToken) 20 else 8
            NextPageType.PHONE_SMS_BIND, NextPageType.OPTIONAL_PHONE_SMS_BIND, NextPageType.PHONE_BIND_SHEET, NextPageType.NON1P_PHONE_BIND -> 8
            NextPageType.INPUT_PHONE_MODIFY -> 20
            NextPageType.PHONE_SMS_CHANGE_PASSWORD -> 13
            NextPageType.VERIFY_PHONE, NextPageType.VERIFY_EMAIL_BEFORE_CHANGE, NextPageType.VERIFY_PHONE_FOR_TICKET, NextPageType.UNBIND_EMAIL_VERIFY_USING_PHONE, NextPageType.TWO_STEP_EMAIL_PASSWORD_VERIFY_SMS_2SV, NextPageType.UNBIND_PHONE_CONFIRM, NextPageType.UNBIND_PHONE_VERIFY -> 22
            NextPageType.REGISTER_OR_LOGIN_FORCE_VERIFY_PHONE_INPUT_PHONE, NextPageType.REGISTER_OR_LOGIN_FORCE_VERIFY_PHONE_INPUT_CODE -> 42
            else -> 24
        }
    }

    /**
     * Chains getPageType and getActivationScene with hasGsmToken fixed to false, so
     * INPUT_PHONE_BIND always resolves through 8 to ACTIVATION_BIND_V2 here, and an unlisted page
     * resolves through 24 to ACTIVATION_QUICK_LOGIN.
     */
    fun getActivationSceneForPage(nextPage: NextPageType): Int {
        return getActivationScene(getPageType(nextPage, false))
    }

    /**
     * Sends an SMS code request for the given mode and mobile ticket and launches it at once; both
     * outcomes go to a ConsumerDispatcher4 bound to the host, told apart only by 31 for success
     * and 33 for error.
     */
    fun requestSmsCode(
        fragment: Fragment,
        host: AccountFlowHost,
        mode: String,
        mobileTicket: String,
        isZhongce: Boolean,
        engine: String,
        captcha: String,
        logArgs: Map<String, Any?>?
    ): AccountTask {
        val call = SendSmsCodeCall(host, fragment, mode, mobileTicket, isZhongce, logArgs, captcha, engine)
        val task = ObservableFactory2.create(call)
            .onSuccess(ConsumerDispatcher4(host, 31))
            .onError(ConsumerDispatcher4(host, 33))
        return FlowLauncher2.launch(fragment, host, task)
    }

    /**
     * Posts a ClientSubmitSmsCodeEvent for the submitted code, then builds and launches the
     * verification call; since the event is posted first, it is logged even if the call later
     * fails.
     */
    fun submitSmsCode(
        fragment: Fragment,
        host: AccountFlowHost,
        mode: String,
        step: VerifyStep,
        nextPage: NextPageType,
        mobileTicket: String,
        isGsma: Boolean,
        code: String,
        payload: String?,
        logArgs: Map<String, Any?>?
    ): AccountTask {
        ClientSubmitSmsCodeEvent().also { event ->
            event.addParam(host.getMobParams().getEnterFrom(), "enter_from")
            event.addParam(host.getMobParams().getEnterMethod(), "enter_method")
            // The scene comes from nextPage, not from mode or step; e.g. nextPage PHONE_SMS_VERIFY
            // gives type 33 and so scene ACTIVATION_CHANGE_MOBILE.
            event.setScene(getActivationSceneForPage(nextPage))
            event.addParam(AccountDataHelper.getThirdPartyPlatform(fragment), "3p_platform")
            event.addParam(AccountDataHelper.getConfigKey(fragment), "config_key")
            // Reads the shared static number written by the phone-parsing methods; if none of them
            // ran in this flow, the event carries whatever an earlier call left there.
            event.setPhoneNumber(ClientSubmitSmsCodeEvent.lastPhoneNumber)
            event.addParam(payload, "page")
            event.post()
        }
        val call = SubmitSmsCodeCall(host, code, isGsma, fragment, mode, mobileTicket, logArgs, step, nextPage)
        // Both outcomes go to SmsCodeResultConsumer, with trailing integer 0 on the success
        // instance and 1 on the error instance.
        val task = ObservableFactory2.create(call)
            .onSuccess(SmsCodeResultConsumer(fragment, nextPage, host, mode, code, payload, 0))
            .onError(SmsCodeResultConsumer(fragment, nextPage, host, payload, mode, code, 1))
        return FlowLauncher2.launch(fragment, host, task)
    }

    /**
     * Requests a code for changing the mobile number and launches the call; the event uses the
     * fixed change-mobile scene rather than one derived from nextPage.
     */
    fun sendChangeMobileCode(
        fragment: BaseAccountFlowFragment,
        host: AccountFlowHost,
        mode: String,
        step: VerifyStep,
        nextPage: NextPageType,
        phone: String,
        mobileTicket: String,
        payload: String?,
        logArgs: Map<String, Any?>
    ): AccountTask {
        // Extra request parameters: the payload is sent as the unusable mobile ticket, the phone
        // number source as a string, and the caller's logArgs are merged in after those two keys.
        val params = EventParams11<String, Any?>().also { params ->
            params.put("unusable_mobile_ticket", payload)
            params.put("phone_number_source", EmailSourceResolver.getPhoneNumberSource(host).toString())
            params.putAll(logArgs)
        }
        // Computed once so the event, the success SmsLoginConsumer and the error
        // SmsVerificationConsumer all receive the same scene value.
        val activationSceneValue = SmsActivationScene.ACTIVATION_CHANGE_MOBILE.scene
        ClientSubmitSmsCodeEvent().also { event ->
            event.addParam(host.getMobParams().getEnterFrom(), "enter_from")
            event.addParam(host.getMobParams().getEnterMethod(), "enter_method")
            event.setScene(activationSceneValue)
            event.setPhoneNumber(ClientSubmitSmsCodeEvent.lastPhoneNumber)
            // The host's EP() value is logged under "page" here, where submitSmsCode logs its
            // payload instead.
            event.addParam(host.getMobParams().EP(), "page")
            event.post()
        }
        val call = ChangeMobileCodeCall(host, mode, phone, mobileTicket, params, step, nextPage)
        val task = ObservableFactory2.create(call)
            .onSuccess(SmsLoginConsumer(host, fragment, activationSceneValue, 2))
            .onError(SmsVerificationConsumer(activationSceneValue, host, 3))
        return FlowLauncher2.launch(fragment, host, task)
    }

    /**
     * Logs and requests a code for a caller-chosen numeric type. The same number goes through
     * getActivationScene for the event but is passed raw to the call and consumers, so an unmapped
     * type logs scene -1 yet is still sent.
     */
    fun sendCodeForScene(
        fragment: Fragment,
        host: AccountFlowHost,
        mode: String,
        phone: String,
        scene: Int,
        logArgs: Map<String, Any?>?,
        callback: Function1<*, *>
    ): AccountTask {
        ClientSubmitSmsCodeEvent().also { event ->
            event.addParam(host.getMobParams().getEnterFrom(), "enter_from")
            event.addParam(host.getMobParams().getEnterMethod(), "enter_method")
            event.setScene(getActivationScene(scene))
            event.setPhoneNumber(ClientSubmitSmsCodeEvent.lastPhoneNumber)
            event.post()
        }
        val call = SendCodeBySceneCall(scene, host, mode, phone, logArgs)
        val task = ObservableFactory2.create(call)
            .onSuccess(SmsVerificationConsumer(scene, host, 4))
            .onError(SmsLoginConsumer(callback, host, scene, 0))
        return FlowLauncher2.launch(fragment, host, task)
    }

    /**
     * Same kind of request as sendCodeForScene but posts no event. payload, mobileTicket and
     * captcha are not given to the call; they only reach the result consumers.
     */
    fun sendCodeWithCallback(
        payload: String?,
        fragment: Fragment,
        host: AccountFlowHost,
        mode: String,
        phone: String,
        scene: Int,
        logArgs: Map<String, Any?>?,
        captcha: String?,
        mobileTicket: String?,
        callback: Function1<*, *>
    ): AccountTask {
        val call = SendCodeWithCallbackCall(scene, host, mode, phone, logArgs)
        val task = ObservableFactory2.create(call)
            .onSuccess(AccountConsumer(fragment, host, payload, mobileTicket, captcha, 0))
            .onError(SmsCodeResultConsumer(fragment, payload, host, mobileTicket, captcha, callback, 2))
        return FlowLauncher2.launch(fragment, host, task)
    }

    /**
     * VerifyCodeCall receives mode and phone; code and previousPage go only to the two
     * VerifyCodeResultConsumer instances, built with 3 for success and 4 for error.
     */
    fun sendVerifyCode(
        fragment: Fragment,
        host: AccountFlowHost,
        mode: String,
        phone: String,
        code: String,
        previousPage: String,
        logArgs: Map<String, Any?>?
    ): AccountTask {
        val call = VerifyCodeCall(host, fragment, mode, phone, logArgs)
        val task = ObservableFactory2.create(call)
            .onSuccess(VerifyCodeResultConsumer(fragment, host, previousPage, code, 3))
            .onError(VerifyCodeResultConsumer(fragment, host, previousPage, code, 4))
        return FlowLauncher2.launch(fragment, host, task)
    }

    /**
     * The two branches return different things. With viaPhone the call is sent without a code,
     * gets success and error handlers and is launched. Otherwise the code is included and the
     * bare, unlaunched factory is returned with no handlers, so any handling and launching is up
     * to the caller.
     */
    fun createSetPasswordRequest(
        fragment: BaseAccountFlowFragment,
        host: BaseAccountFlowFragment,
        ticket: String,
        previousPage: String,
        viaPhone: Boolean,
        code: String?
    ): ObservableFactory2 {
        val helper = SetPasswordMobHelper(fragment)
        return if (viaPhone) {
            FlowLauncher2.launch(
                fragment, host, ObservableFactory2.create(
                    SetPasswordCall(fragment, host, null, ticket, previousPage)
                ).onSuccess(
                    AccountFlowConsumer(fragment, helper, host, previousPage, 0)
                ).onError(
                    ResultCallbackB(host, helper, previousPage, 2)
                )
            )
        } else {
            ObservableFactory2.create(
                SetPasswordCall(fragment, host, code, ticket, previousPage)
            )
        }
    }

    /**
     * Pulls the "data" object out of the response detail's JSON. Returns null when the response,
     * its detail or that JSON is null, or when a JSONException is thrown, which is caught and
     * dropped.
     */
    fun getResponseData(response: AccountApiResponse?): JSONObject? {
        if (response != null) {
            try {
                val json = response.detail?.json
                if (json != null) {
                    return JSONObjectProtectorUtils.getJSONObject(json, "data")
                }
            } catch (e: JSONException) {
            }
        }
        return null
    }

    /**
     * Collects the birthday, or an age range when no birthday is known, for account requests.
     */
    fun getBirthdayParams(): Map<String, String?> {
        // First reports a "birthday_get" event with 1/0 flags for whether the compliance and
        // guest-mode birthdays are non-empty; e.g. no compliance birthday and a guest birthday
        // give if_exist 0 and if_exist_for_guest 1.
        val eventParams = EventParamsBuilder()
        val birthday = ComplianceServiceProvider.complianceService().getBirthday()
        eventParams.appendParam(if (birthday.isNullOrEmpty()) 0 else 1, "if_exist")
        val guestBirthday = ServiceManager.get().getService(IGuestModeService::class.java).getGuestBirthday()
        eventParams.appendParam(if (guestBirthday.isNullOrEmpty()) 0 else 1, "if_exist_for_guest")
        EventReporter.report("birthday_get", eventParams.params)
        // knownBirthday only drives the store age range step below. Because ?: checks for null
        // alone, an empty compliance birthday stays "" here rather than taking the guest birthday,
        // and isBlank later treats it as missing.
        val knownBirthday = ComplianceServiceProvider.complianceService().getBirthday()
            ?: ServiceManager.get().getService(IGuestModeService::class.java).getGuestBirthday()
        val params = HashMap<String, String?>()
        val complianceBirthday = ComplianceServiceProvider.complianceService().getBirthday()
        // Sources are tried in order and the first hit wins: compliance birthday, guest-mode
        // birthday, the INUJAgeRangeService range when it has one, then the cached birthday if the
        // settings enable caching. If all miss, no birthday or bound keys are set at this stage.
        if (TextChecker.isNotEmpty(complianceBirthday)) {
            params["birthday"] = complianceBirthday
        } else {
            // These services come through pluggableSpi and are read with ?., so a missing service
            // counts as no value, unlike the ServiceManager lookups above, which are called
            // directly.
            val guestService = pluggableSpi(IGuestModeService::class.java)
            val guestModeBirthday = guestService?.getGuestBirthday()
            val ageRangeService = pluggableSpi(INUJAgeRangeService::class.java)
            val ageRange = ageRangeService?.getAgeRange()
            if (TextChecker.isNotEmpty(guestModeBirthday)) {
                params["birthday"] = guestModeBirthday
            } else if (ageRange != null && ageRange.hasRange) {
                ageRange.lowerBound?.let { params["lower_bound"] = it.toString() }
                ageRange.upperBound?.let { params["upper_bound"] = it.toString() }
            } else if (AccountSettingsHolder.instance.getSettings().getBirthdaySettings().isCacheEnabled()) {
                val cachedBirthday = BirthdayCache.getBirthday()
                if (TextChecker.isNotEmpty(cachedBirthday)) {
                    params["birthday"] = cachedBirthday
                }
            }
        }
        // The store age range is only used as a fallback when the fallback setting is on
        if (AgeFromStoreSetting.isEnabled()) {
            // Runs whenever the fallback setting is off, or when it is on and knownBirthday is
            // null or blank. E.g. store setting on, fallback off and a compliance birthday
            // present: the map holds birthday plus the store bounds, which overwrite any bounds
            // set above.
            if (!AgeFromStoreFallbackSetting.isEnabled() || knownBirthday == null || knownBirthday.isBlank()) {
                val storeAgeRange = pluggableSpi(IAgeGateService::class.java)?.getAgeFromStoreService()?.getStoreAgeRange()
                if (storeAgeRange != null) {
                    storeAgeRange.lowerBound?.let { params["lower_bound"] = it.toString() }
                    storeAgeRange.upperBound?.let { params["upper_bound"] = it.toString() }
                }
            }
        }
        // Can be empty when no source yields a value.
        return params
    }

    /**
     * Every value is passed in explicitly and only a success handler is attached; there is no
     * error handler and no launch here. sendSmsCode is the wrapper that fills these values from
     * the host and launches the task.
     */
    fun sendSmsCodeWithContext(
        context: Context,
        mode: String,
        phone: String,
        code: String,
        enterFrom: String?,
        enterMethod: String?,
        platform: String?,
        step: VerifyStep,
        nextPage: NextPageType,
        isZhongce: Boolean = false,
        codeType: Int,
        logArgs: Map<String, Any?>? = null,
        extra: String? = null,
        page: String?,
        fragment: Fragment? = null,
        host: AccountFlowHost? = null,
        isRetry: Boolean = false
    ): AccountTask {
        return ObservableFactory2.create(
            SendCodeWithContextCall(
                codeType, context, fragment, step, nextPage, host, phone, mode, code,
                enterFrom, enterMethod, page, platform, extra, logArgs, isZhongce, isRetry
            )
        ).onSuccess(SendCodeResultHandler.INSTANCE)
    }

    /**
     * Only wraps the call in a factory, with no handlers and no launch; sendCodeWithOptions fills
     * the host values and launches it.
     */
    fun createSendCodeTask(
        scene: Int,
        fragment: Fragment,
        options: SendCodeOptions?,
        host: AccountFlowHost,
        pageType: Int?,
        phone: String,
        mobileTicket: String?,
        enterFrom: String?,
        enterMethod: String?,
        enterPage: String?,
        loginPanelType: String?,
        captcha: String?,
        thirdPartyPlatform: String?,
        configKey: String?,
        logArgs: Map<String, Any?>?,
        callback: Function1<*, *>?
    ): AccountTaskSource {
        return ObservableFactory2.create(
            SendCodeTaskCall(
                scene, fragment, options, host, pageType, phone, captcha, enterFrom, enterMethod,
                mobileTicket, enterPage, loginPanelType, thirdPartyPlatform, configKey, logArgs, callback
            )
        )
    }

    /**
     * Parses the phone into the shared lastPhoneNumber, resolves mode and code type, and returns
     * the submit call with both consumers attached but not launched; submitPhoneCodeForHost is the
     * wrapper that launches it.
     */
    fun submitPhoneCode(
        enterFrom: String?,
        enterMethod: String?,
        phone: String,
        step: VerifyStep,
        nextPage: NextPageType,
        code: String,
        loginPanelType: String? = null,
        mobileTicket: String? = null,
        captcha: String? = null,
        host: AccountFlowHost? = null,
        enterPage: String? = null,
        previousPage: String? = null,
        extraPage: String? = null,
        loginSource: String? = null,
        thirdPartyPlatform: String? = null,
        configKey: String? = null,
        pageType: Int? = null,
        authTicket: String? = null,
        logArgs: Map<String, Any?>? = null
    ): AccountTask {
        try {
            val phoneUtil = PhoneNumberUtil2.getInstance()
            // PhoneNumberParts takes the national digits first and the country code second. Any
            // parse failure stores two empty strings, so later events don't log a number left by
            // an earlier flow.
            val number = phoneUtil.parse(phone, null)
            val prefix = number.getCountryCode().toString()
            val digits = number.getNationalNumber().toString()
            ClientSubmitSmsCodeEvent.lastPhoneNumber = PhoneNumberParts(digits, prefix)
        } catch (e: Exception) {
            ClientSubmitSmsCodeEvent.lastPhoneNumber = PhoneNumberParts("", "")
        }
        val modeCode = getModeCode(step)
        // An explicit pageType wins. Otherwise a "passport_ticket" key in logArgs picks the
        // mobile-change branch; e.g. INPUT_PHONE_BIND gives 20 with that key, and 8 without it or
        // when logArgs is null.
        val resolvedPageType = pageType ?: getPageType(nextPage, logArgs?.containsKey("passport_ticket") ?: false)
        return ObservableFactory2.create(
            SubmitPhoneCodeCall(logArgs, host, phone, resolvedPageType, mobileTicket, modeCode, captcha, step, nextPage)
        )
            .onSuccess(
                SubmitCodeSuccessConsumer(
                    host, enterFrom, enterMethod, loginPanelType, code, resolvedPageType, phone,
                    enterPage, previousPage, extraPage, nextPage, thirdPartyPlatform, configKey, authTicket
                )
            )
            .onError(
                SubmitCodeErrorConsumer(
                    enterFrom, enterMethod, loginPanelType, code, resolvedPageType, phone, loginSource,
                    enterPage, previousPage, extraPage, nextPage, thirdPartyPlatform, configKey, authTicket
                )
            )
    }

    fun sendEmailCode(
        enterFrom: String?,
        enterMethod: String?,
        platform: String?,
        step: VerifyStep,
        nextPage: NextPageType,
        email: String,
        scene: Int,
        logArgs: Map<String, Any?>? = null,
        ticket: String? = null,
        page: String?,
        fragment: Fragment? = null,
        host: AccountFlowHost? = null,
        isResend: Boolean = false
    ): AccountTask {
        // Returns the email code request with VerifyEmailConsumer on both outcomes (0 success, 1
        // error) but does not launch it. The enter values, page, platform, ticket and isResend
        // reach only the consumers, not the call.
        return ObservableFactory2.create(SendEmailCodeCall(scene, step, nextPage, host, email, logArgs))
            .onSuccess(VerifyEmailConsumer(fragment, enterFrom, enterMethod, page, platform, ticket, isResend, 0))
            .onError(VerifyEmailConsumer(fragment, enterFrom, enterMethod, page, platform, ticket, isResend, 1))
    }

    fun submitVerificationCode(
        fragment: Fragment,
        host: AccountFlowHost,
        ticket: String,
        code: String,
        type: String?,
        extra: String? = null
    ): AccountTask {
        // beginMethod returns whether tracing started, and endMethod below is called only in that
        // case, so the two calls stay paired.
        val methodTraced = MethodIDManager.beginMethod(71963)
        val defaultConfig = FlushETBeforeLoginExperiment.DEFAULT
        val config = ExperimentManager.getInstance().getValue(
            FlushETBeforeLoginExperimentConfig::class.java, defaultConfig, "flush_kids_et_before_login", true
        )
        // A null config falls back to DEFAULT. When it is enabled, AppLog.forceTimeoutReportSync
        // runs with the config's timeOut before any request is built.
        if ((config ?: defaultConfig).isEnable) {
            val timeoutConfig = ExperimentManager.getInstance().getValue(
                FlushETBeforeLoginExperimentConfig::class.java, defaultConfig, "flush_kids_et_before_login", true
            )
            AppLog.forceTimeoutReportSync((timeoutConfig ?: defaultConfig).timeOut)
        }
        // A six digit "handle" code or any "business_otp" code counts as well-formed
        val isCodeValid = (type == "handle" && code.length == 6 && code.all { it.isDigit() }) ||
            type == "business_otp"
        // Missing arguments or keys default to "", "0" and "" in turn; all three go to both the
        // call and the error consumer.
        val accountType = fragment.arguments?.getString("tt_account_type") ?: ""
        val isOrgAccountInterPeriod = fragment.arguments?.getString("is_org_account_inter_period") ?: "0"
        val orgPlatformName = fragment.arguments?.getString("org_platform_name") ?: ""
        // isCodeValid goes to the call and the success consumer; e.g. type "handle" with "12345"
        // gives false and with "123456" gives true, while a null type always gives false.
        val task = FlowLauncher2.launch(fragment, host,
            ObservableFactory2.create(
                SubmitVerificationCodeCall(
                    type, host, isCodeValid, accountType, isOrgAccountInterPeriod, orgPlatformName, ticket, code, extra
                )
            )
                .onSuccess(VerificationCodeSuccessConsumer(type, ticket, fragment, host, isCodeValid))
                .onError(VerificationCodeErrorConsumer(null, type, host, accountType, isOrgAccountInterPeriod, orgPlatformName)))
        if (methodTraced) {
            MethodIDManager.endMethod()
        }
        return task
    }

    fun sendGsmaOrSmsCode(
        fragment: Fragment,
        host: AccountFlowHost,
        mode: String,
        mobileTicket: String,
        nextPage: NextPageType,
        isZhongce: Boolean
    ): ObservableFactory2 {
        // previousPage is "gsma" only when the is_gsma argument is true. With isZhongce the call
        // gets LoginTaskConsumer on error and ResultCallbackB on success and is launched;
        // otherwise the bare factory is returned unlaunched.
        val previousPage = if (fragment.arguments?.getBoolean("is_gsma") == true) "gsma" else "sms_verification"
        return if (isZhongce) {
            FlowLauncher2.launch(
                fragment, host, ObservableFactory2.create(SmsCodeRequestCall(fragment, nextPage, host, mode, mobileTicket))
                    .onError(LoginTaskConsumer(host, previousPage, 3))
                    .onSuccess(ResultCallbackB(fragment, host, previousPage, 1))
            )
        } else {
            ObservableFactory2.create(SmsCodeRequestCall(fragment, nextPage, host, mode, mobileTicket))
        }
    }

    fun sendQuickLoginCode(
        fragment: Fragment,
        host: AccountFlowHost,
        mode: String,
        mobileTicket: String,
        isZhongce: Boolean,
        step: VerifyStep,
        nextPage: NextPageType,
        logArgs: Map<String, Any?>?,
        onRetry: Function0<*>
    ): AccountTask {
        // Posts a quick-login event that also logs is_register as "1" or "0" from isZhongce and
        // the AP() value as login_panel_type, then launches the call.
        val activationSceneValue = SmsActivationScene.ACTIVATION_QUICK_LOGIN.scene
        ClientSubmitSmsCodeEvent().also { event ->
            event.addParam(host.getMobParams().getEnterFrom(), "enter_from")
            event.addParam(host.getMobParams().getEnterMethod(), "enter_method")
            event.setScene(activationSceneValue)
            event.setPhoneNumber(ClientSubmitSmsCodeEvent.lastPhoneNumber)
            event.addParam(host.getMobParams().EP(), "page")
            event.addParam(if (isZhongce) "1" else "0", "is_register")
            event.addParam(host.getMobParams().AP(), "login_panel_type")
            event.post()
        }
        // Bundle.getBoolean defaults to false, so missing arguments or a missing is_gsma key give
        // "sms_verification"; this label goes to the call and both consumers.
        val smsType = if (fragment.arguments?.getBoolean("is_gsma") == true) "gsma" else "sms_verification"
        val call = QuickLoginCodeCall(isZhongce, smsType, host, logArgs, mode, mobileTicket, step, nextPage)
        val task = ObservableFactory2.create(call)
            .onSuccess(QuickLoginSuccessConsumer(isZhongce, smsType, host, activationSceneValue))
            .onError(QuickLoginErrorConsumer(onRetry, host, activationSceneValue, isZhongce, smsType))
        return FlowLauncher2.launch(fragment, host, task)
    }

    fun sendCodeForPage(
        fragment: Fragment,
        step: VerifyStep,
        nextPage: NextPageType,
        host: AccountFlowHost,
        phone: String,
        logArgs: Map<String, Any?>?
    ): AccountTask {
        // Code type and scene both come from nextPage with hasGsmToken false; e.g.
        // PHONE_SMS_CHANGE_PASSWORD gives type 13 and scene ACTIVATION_MODIFY. lastPhoneNumber is
        // logged as is and not updated here.
        val pageType = getPageType(nextPage, false)
        ClientSubmitSmsCodeEvent().also { event ->
            event.addParam(host.getMobParams().getEnterFrom(), "enter_from")
            event.addParam(host.getMobParams().getEnterMethod(), "enter_method")
            event.setScene(getActivationSceneForPage(nextPage))
            event.setPhoneNumber(ClientSubmitSmsCodeEvent.lastPhoneNumber)
            event.post()
        }
        val task = ObservableFactory2.create(SendCodeForPageCall(pageType, step, nextPage, host, phone, logArgs))
            .onSuccess(FlowActionConsumer(host, fragment, nextPage, 1))
            .onError(MultiActionConsumer2(nextPage, host, 1))
        return FlowLauncher2.launch(fragment, host, task)
    }

    fun submitPhoneCodeForHost(
        fragment: Fragment,
        host: AccountFlowHost,
        phone: String,
        step: VerifyStep,
        nextPage: NextPageType,
        mobileTicket: String? = null,
        captcha: String? = null,
        code: String,
        previousPage: String? = null,
        extraPage: String? = null,
        pageType: Int? = null,
        logArgs: Map<String, Any?>? = null
    ): AccountTask {
        // Takes the enter values, panel type and login source from the host, and the third-party
        // platform and config key from the fragment, then launches submitPhoneCode's task with
        // enterPage and authTicket passed as null.
        val enterFrom = host.getMobParams().getEnterFrom()
        val enterMethod = host.getMobParams().getEnterMethod()
        val loginPanelType = host.getMobParams().AP()
        val loginSource = host.getLoginSource()
        return FlowLauncher2.launch(fragment, host,
            submitPhoneCode(
                enterFrom, enterMethod, phone, step, nextPage, code, loginPanelType, mobileTicket, captcha, host,
                null, previousPage, extraPage, loginSource, AccountDataHelper.getThirdPartyPlatform(fragment),
                AccountDataHelper.getConfigKey(fragment), pageType, null, logArgs
            ))
    }

    fun sendCodeWithOptions(
        fragment: Fragment,
        host: AccountFlowHost,
        phone: String,
        scene: Int,
        mobileTicket: String?,
        logArgs: Map<String, Any?>? = null,
        captcha: String? = null,
        pageType: Int? = null,
        options: SendCodeOptions? = null,
        callback: AwS589S0100000_27? = null
    ): AccountTask {
        // Fills the mob values from the host, with EP() as enterPage and AP() as loginPanelType,
        // and launches createSendCodeTask's task; callback is forwarded to the call.
        val enterFrom = host.getMobParams().getEnterFrom()
        val enterMethod = host.getMobParams().getEnterMethod()
        val enterPage = host.getMobParams().EP()
        val loginPanelType = host.getMobParams().AP()
        return FlowLauncher2.launch(fragment, host,
            createSendCodeTask(
                scene, fragment, options, host, pageType, phone, mobileTicket, enterFrom, enterMethod, enterPage,
                loginPanelType, captcha, AccountDataHelper.getThirdPartyPlatform(fragment),
                AccountDataHelper.getConfigKey(fragment), logArgs, callback
            ))
    }

    fun sendPhoneCodeWithResult(
        fragment: Fragment,
        host: AccountFlowHost,
        phone: String,
        nextPage: NextPageType,
        previousPage: String?,
        logArgs: Map<String, Any?>?,
        callback: Function1<*, *>
    ): AccountTask {
        // Parses the phone into lastPhoneNumber, then launches the call with
        // VerificationCodeConsumer on both outcomes (0 success, 1 error); callback goes only to
        // the call.
        val pageType = getPageType(nextPage, false)
        try {
            val phoneUtil = PhoneNumberUtil2.getInstance()
            val number = phoneUtil.parse(phone, null)
            val prefix = number.getCountryCode().toString()
            val digits = number.getNationalNumber().toString()
            ClientSubmitSmsCodeEvent.lastPhoneNumber = PhoneNumberParts(digits, prefix)
        } catch (e: Exception) {
            ClientSubmitSmsCodeEvent.lastPhoneNumber = PhoneNumberParts("", "")
        }
        val call = PhoneCodeResultCall(logArgs, host, phone, pageType, nextPage, callback)
        val task = ObservableFactory2.create(call)
            .onSuccess(VerificationCodeConsumer(host, nextPage, previousPage, pageType, phone, 0))
            .onError(VerificationCodeConsumer(host, nextPage, previousPage, pageType, phone, 1))
        return FlowLauncher2.launch(fragment, host, task)
    }

    fun sendPhoneCodeWithPage(
        setPasswordFlow: Fragment,
        host: AccountFlowHost,
        phone: String,
        step: VerifyStep,
        nextPage: NextPageType,
        mobileTicket: String?,
        previousPage: String?,
        logArgs: Map<String, Any?>?
    ): AccountTask {
        val modeKey = host.getMobParams().getEnterFrom()
        val enterMethod = host.getMobParams().getEnterMethod()
        val loginPanelType = host.getMobParams().AP()
        // The "page" and "gsma_fail_reason" fragment arguments are null when missing; both go with
        // the host's mob values to both consumers, and the enter-from value is held as modeKey.
        val isGsmaBundle = setPasswordFlow.arguments?.getString("page")
        val isGsma = setPasswordFlow.arguments?.getString("gsma_fail_reason")
        try {
            val phoneUtil = PhoneNumberUtil2.getInstance()
            val number = phoneUtil.parse(phone, null)
            val prefix = number.getCountryCode().toString()
            val digits = number.getNationalNumber().toString()
            ClientSubmitSmsCodeEvent.lastPhoneNumber = PhoneNumberParts(digits, prefix)
        } catch (e: Exception) {
            ClientSubmitSmsCodeEvent.lastPhoneNumber = PhoneNumberParts("", "")
        }
        // The int mode from getModeCode is sent with the call; e.g. step SIGN_UP sends 0 and LOGIN
        // sends 1.
        val intMode = getModeCode(step)
        val pageType = getPageType(nextPage, false)
        val call = SendPhoneCodeCall(logArgs, host, phone, pageType, mobileTicket, intMode, step, nextPage)
        val task = ObservableFactory2.create(call)
            .onError(
                SendPhoneCodeErrorConsumer(
                    nextPage, modeKey, enterMethod, loginPanelType,
                    previousPage, pageType, phone, isGsmaBundle, isGsma
                )
            )
            .onSuccess(
                SendPhoneCodeSuccessConsumer(
                    host, modeKey, enterMethod, loginPanelType,
                    previousPage, pageType, phone, isGsmaBundle, nextPage, isGsma
                )
            )
        return FlowLauncher2.launch(setPasswordFlow, host, task)
    }

    fun sendResendCode(
        fragment: Fragment,
        host: AccountFlowHost,
        mobileTicket: String,
        step: VerifyStep,
        nextPage: NextPageType,
        scene: String
    ): AccountTask {
        // No phone is given, so the shared number is cleared to empty parts first. The call
        // receives an empty string argument along with the code type and int mode, and
        // SmsTicketConsumer handles errors (0) and success (1) with the caller's scene string.
        ClientSubmitSmsCodeEvent.lastPhoneNumber = PhoneNumberParts("", "")
        val modeCode = getModeCode(step)
        val pageType = getPageType(nextPage, false)
        val call = ResendCodeCall(host, fragment, step, nextPage, mobileTicket, pageType, "", modeCode)
        val task = ObservableFactory2.create(call)
            .onError(SmsTicketConsumer(pageType, nextPage, host, scene, 0))
            .onSuccess(SmsTicketConsumer(pageType, nextPage, host, scene, 1))
        return FlowLauncher2.launch(fragment, host, task)
    }

    fun sendPhoneCodeForRegister(
        fragment: Fragment,
        host: AccountFlowHost,
        phone: String,
        isZhongce: Boolean,
        step: VerifyStep,
        nextPage: NextPageType,
        previousPage: String?,
        logArgs: Map<String, Any?>?
    ): AccountTask {
        val pageType = getPageType(nextPage, false)
        try {
            val phoneUtil = PhoneNumberUtil2.getInstance()
            val number = phoneUtil.parse(phone, null)
            val prefix = number.getCountryCode().toString()
            val digits = number.getNationalNumber().toString()
            ClientSubmitSmsCodeEvent.lastPhoneNumber = PhoneNumberParts(digits, prefix)
        } catch (e: Exception) {
            ClientSubmitSmsCodeEvent.lastPhoneNumber = PhoneNumberParts("", "")
        }
        // Like sendPhoneCodeWithResult, but errors go to VerificationCodeConsumer (3) and success
        // to CodeRequestConsumer (1), which also receives the fragment.
        val call = RegisterPhoneCodeCall(pageType, previousPage, logArgs, host, isZhongce, phone, step, nextPage)
        val task = ObservableFactory2.create(call)
            .onError(VerificationCodeConsumer(host, nextPage, previousPage, pageType, phone, 3))
            .onSuccess(CodeRequestConsumer(host, nextPage, previousPage, pageType, phone, fragment, 1))
        return FlowLauncher2.launch(fragment, host, task)
    }

    fun sendSetPasswordCode(
        fragment: BaseI18nLoginFragment,
        host: BaseI18nLoginFragment,
        previousPage: String,
        ticket: String,
        code: String
    ): AccountTask {
        // fragment supplies the SetPasswordMobHelper and the launch context, host the call and the
        // results, with ResultCallbackB built with 3 for success and 4 for error.
        val helper = SetPasswordMobHelper(fragment)
        return FlowLauncher2.launch(fragment, host,
            ObservableFactory2.create(SetPasswordCodeCall(host, ticket, code, previousPage))
                .onSuccess(ResultCallbackB(host, helper, previousPage, 3))
                .onError(ResultCallbackB(host, helper, previousPage, 4)))
    }

    /**
     * Requests the given rule strategies, or the v2 rules when none are set.
     */
    fun putPasswordRules(ruleStrategies: String?, params: MutableMap<String, String>) {
        // Example: "a,b" is sent as rule_strategies alone, while null or "" sends rules_version
        // "v2" instead; the two keys are never both set.
        if (ruleStrategies != null && ruleStrategies.isNotEmpty()) {
            params["rule_strategies"] = ruleStrategies
            return
        }
        params["rules_version"] = "v2"
    }

    fun sendCodeForType(
        fragment: BaseAccountFlowFragment,
        host: AccountFlowHost,
        phone: String,
        type: Int,
        logArgs: Map<String, Any?>?
    ): AccountTask {
        // Same pattern as sendCodeForScene: type becomes the event scene through
        // getActivationScene and is sent raw, and both outcomes go to SmsVerificationConsumer (1
        // success, 2 error).
        ClientSubmitSmsCodeEvent().also { event ->
            event.addParam(host.getMobParams().getEnterFrom(), "enter_from")
            event.addParam(host.getMobParams().getEnterMethod(), "enter_method")
            event.setScene(getActivationScene(type))
            event.setPhoneNumber(ClientSubmitSmsCodeEvent.lastPhoneNumber)
            event.post()
        }
        return FlowLauncher2.launch(fragment, host,
            ObservableFactory2.create(SendCodeByTypeCall(logArgs, host, phone, type))
                .onSuccess(SmsVerificationConsumer(type, host, 1))
                .onError(SmsVerificationConsumer(type, host, 2)))
    }

    fun sendSmsCode255(fragment: BaseAccountFlowFragment, host: BaseAccountFlowFragment, phone: String, logArgs: Map<String, Any?>?): AccountTask {
        // Launches FlowStepCall and routes results to ConsumerDispatcher4 on the host with 35 for
        // success and 36 for error, as requestSmsCode does with 31 and 33.
        return FlowLauncher2.launch(fragment, host,
            ObservableFactory2.create(FlowStepCall(fragment, host, phone, logArgs))
                .onSuccess(ConsumerDispatcher4(host, 35))
                .onError(ConsumerDispatcher4(host, 36)))
    }

    fun sendCodeWithScene231(fragment: Fragment, host: AccountFlowHost, mode: String, phone: String, step: VerifyStep, nextPage: NextPageType, mobileTicket: String?, previousPage: String?, scene: Int, callback: Function1<*, *>): AccountTask {
        // Posts no event. mobileTicket and previousPage go only to the consumers, and callback
        // only to the error CodeRequestConsumer.
        return FlowLauncher2.launch(fragment, host,
            ObservableFactory2.create(SendCodeWithSceneCall(host, scene, mode, phone, step, nextPage))
                .onSuccess(VerificationCodeConsumer(fragment, host, previousPage, scene, mobileTicket, 2))
                .onError(CodeRequestConsumer(fragment, host, previousPage, scene, mobileTicket, callback, 0)))
    }

    fun sendSmsCode(
        fragment: Fragment,
        host: AccountFlowHost,
        mode: String,
        phone: String,
        code: String,
        isZhongce: Boolean,
        logArgs: Map<String, Any?>?,
        extra: String?,
        page: String?
    ): AccountTask {
        // requireContext throws if the fragment is not attached, so this must run while it is
        // attached. Step and next page come from host.scene() and host.getNextPage(), code type
        // from EmailSourceResolver.getCodeType(host), and isRetry keeps its default false.
        val context = fragment.requireContext()
        val enterFrom = host.getMobParams().getEnterFrom()
        val enterMethod = host.getMobParams().getEnterMethod()
        return FlowLauncher2.launch(fragment, host,
            sendSmsCodeWithContext(
                context, mode, phone, code, enterFrom, enterMethod, AccountDataHelper.getLoginPlatform(fragment),
                host.scene(), host.getNextPage(), isZhongce, EmailSourceResolver.getCodeType(host), logArgs, extra,
                page, fragment, host
            ))
    }

    fun requestEmailCode(
        fragment: Fragment,
        host: AccountFlowHost,
        email: String,
        scene: Int,
        logArgs: Map<String, Any?>?,
        ticket: String?,
        page: String?
    ): AccountTask {
        // As in sendSmsCode, step and next page come from the host and the platform from the
        // fragment; isResend stays false, and the task sendEmailCode returns is launched here.
        val enterFrom = host.getMobParams().getEnterFrom()
        val enterMethod = host.getMobParams().getEnterMethod()
        return FlowLauncher2.launch(fragment, host,
            sendEmailCode(
                enterFrom, enterMethod, AccountDataHelper.getLoginPlatform(fragment), host.scene(), host.getNextPage(),
                email, scene, logArgs, ticket, page, fragment, host
            ))
    }

}
