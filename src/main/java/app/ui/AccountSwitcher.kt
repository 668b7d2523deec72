package app.ui

import app.lambdas.ServiceRunnable
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.IAccountSwitcherLogger
import com.ss.android.ugc.aweme.IAccountUserService
import com.ss.android.ugc.aweme.IPrevLoginPlatformService
import com.ss.android.ugc.aweme.account.login.model.AccountPassLoginMethod
import com.ss.android.ugc.aweme.account.login.model.PhoneLoginMethod
import com.ss.android.ugc.aweme.account.login.model.TPLoginMethod
import com.ss.android.ugc.aweme.account.login.model.TPUserInfo
import com.ss.android.ugc.aweme.account.login.model.UnknownMethod
import com.ss.android.ugc.aweme.account.login.utils.PhoneNumberUtil
import com.ss.android.ugc.aweme.account.model.BaseLoginMethod
import com.ss.android.ugc.aweme.account.model.LoginMethodName
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.user.SignificantUserInfo
import com.ss.android.ugc.tiktok.pns.screen.interfaces.PnSDigitalWellbeingSDKService
import kotlin.jvm.internal.AFwS206S0000000_27
import unnamed.ViewStateUtils

object AccountSwitcher {
    @JvmField
    val accountService = LazyFactory2.createDeferred(AFwS206S0000000_27.`get$arr$`(491))
    @JvmField
    val switchApi = LazyFactory2.createDeferred(AFwS206S0000000_27.`get$arr$`(490))

    @JvmField
    var pendingUids: List<String>? = null
    @JvmField
    var switchIndex: Int = -1

    @JvmField
    var previousUid: String = ""

    @JvmStatic
    fun startSwitch(user: SignificantUserInfo, arguments: Bundle?, autoSwitchNext: Boolean, needBottomNavigation: Boolean, listener: SwitchListener2?) {
        val recordingOnMethodEnter = MethodIDManager.shouldRecord(196714)
        val pnsDigitalWellbeingSdkProvider = ServiceManager.get().getService(PnSDigitalWellbeingSDKService::class.java)
        if (pnsDigitalWellbeingSdkProvider != null) {
            pnsDigitalWellbeingSdkProvider.deactivate(PnsActionType.SWITCH_ACCOUNT_DEACTIVATE)
        }
        pluggableSpi(IAccountSwitcherLogger::class.java)?.start()

        val args = arguments ?: Bundle()
        val curUid = if ((accountService.getValue() as IAccountUserService).isLogin) {
            (accountService.getValue() as IAccountUserService).curUserId
        } else {
            previousUid
        }
        ViewUtils5.putString("previous_uid", curUid, args)

        if (ViewStateUtils.enabled) {
            val defaultName = NameSanitizer.defaultName
            val sanitizedName = NameSanitizer.sanitize(NameSanitizer.cache[user.uid])
            CoroutineLauncher6.launch(
                CoroutineScopeFactory2.create(Dispatchers2.ioDispatcher),
                null,
                null,
                AccountSwitchCoroutine(sanitizedName,
                    defaultName,
                    user,
                    arguments,
                    autoSwitchNext,
                    needBottomNavigation,
                    listener,
                    args,
                    null),
                3
            )
            if (recordingOnMethodEnter) {
                MethodIDManager.flush()
                return
            }
            return
        }

        startSwitchV2(user, arguments, autoSwitchNext, needBottomNavigation, listener, args)
        if (recordingOnMethodEnter) {
            MethodIDManager.flush()
        }
    }

    @JvmStatic
    fun startSwitchV2(
        user: SignificantUserInfo,
        arguments: Bundle?,
        autoSwitchNext: Boolean,
        needBottomNavigation: Boolean,
        listener: SwitchListener2?,
        args: Bundle
    ) {
        val version = SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, 1, "switch_account_v2_new", true)
        if (version == 0) {
            startSwitchV1(user, arguments, autoSwitchNext, needBottomNavigation, listener, args)
            return
        }
        if (!StringParser.isNotEmpty(user.vdc) ||
            !StringParser.isNotEmpty(user.storeCountry) ||
            !StringParser.isNotEmpty(user.sessionId)
        ) {
            startSwitchV1(user, arguments, autoSwitchNext, needBottomNavigation, listener, args)
            return
        }

        val extraParams = ExtraParamsProvider6.getExtraParams(user.uid)
        val params = MapUtils.plusPair(extraParams,
            Pair("force_switch", if (needBottomNavigation) "1" else "0"))

        (switchApi.getValue() as LoginConfig2).switchUserV2(
            user.uid,
            user.sessionId,
            if (SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, 1, "switch_account_v2_new", true) == 2) {
                user.vdc
            } else {
                null
            },
            if (SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, 1, "switch_account_v2_new", true) == 1) {
                user.storeCountry
            } else {
                null
            },
            params,
            SwitchCallbackV2(listener, args, user, arguments, autoSwitchNext)
        )
    }

    @JvmStatic
    fun startSwitchV1(
        user: SignificantUserInfo,
        arguments: Bundle?,
        autoSwitchNext: Boolean,
        needBottomNavigation: Boolean,
        listener: SwitchListener2?,
        args: Bundle
    ) {
        val extraParams = ExtraParamsProvider6.getExtraParams(user.uid)
        val params = MapUtils.plusPair(extraParams,
            Pair("force_switch", if (needBottomNavigation) "1" else "0"))

        (switchApi.getValue() as LoginConfig2).switchUser(
            user.uid,
            params,
            SwitchCallbackV1(listener, args, user, arguments, autoSwitchNext)
        )
    }

    @JvmStatic
    fun onSwitchSuccess(userResponse: AuthResult4?, arguments: Bundle?, listener: SwitchListener2?) {
        BindServiceProvider.trackSwitch(userResponse, "account_switch")

        val secUid = userResponse?.secUid
        val map = mutableMapOf<String, String>()
        if (secUid != null) {
            map["sec_uid"] = secUid
        }
        for (alertType in TtpAlertRetrier.getAlertTypes()) {
            TtpAlertRetrier.sendAlert(0, alertType, map)
        }
        listener?.onSuccess()

        if (FeatureGateRho.isLevelTwo()) {
            val authContext = AuthContext(arguments, userResponse, true)
            HookRegistry.activeHooks
            AfterLoginHookDispatcher.runHooks()
            val job = IoDispatcher.getInstance()
            Dispatchers2.defaultDispatcher
            CoroutineLauncher6.launch(
                CoroutineScopeFactory2.create(
                    CoroutineContexts.combine(job, MainDispatcherHolder.dispatcher)
                ),
                null,
                null,
                SwitchSuccessHooksTask(authContext, null),
                3
            )
        } else if (ModeGate4.getMode() != 0) {
            val uid = userResponse?.uid.toString()
            AccountAuthReporter.reportAuthAction(null, "AfterSwitchAccountHook", "switch_account")
            val accountService = BindServiceProvider.getAccountService()
            (BindServiceProvider.getAccountService() as AccountUserServiceImpl).switchAccount(uid)
            pluggableSpi(IAccountSwitcherLogger::class.java)?.finish()
            ViewUtils5.postRunnable(
                BPEAHandler(Looper.getMainLooper()),
                ServiceRunnable(arguments, accountService, 38)
            )
            AuthFlowLauncher.startFlow(arguments, null, ModeGate4.getMode() == 1 || ModeGate4.getMode() == 3 || ModeGate4.getMode() == 4, true)
                .addCallback(TaskCallback10(arguments, 17), Task6.mainExecutor, null)
        } else if (arguments == null) {
            Task6.fail(Exception("Bundle is empty"))
        } else {
            val accountService = BindServiceProvider.getAccountService()
            AccountAuthReporter.reportAuthAction(null, "RefreshAwemeUserHook", "switch_account")
            RefreshFlowFactory.create(arguments).addStep(
                AccountFlowStep(arguments, accountService, 3)
            )
        }

        val eventParams = mutableMapOf<String, String>()
        eventParams["event"] = "switch account successfully"
        SwitchLogger.log(eventParams.toString())
        ComplianceServiceProvider.getComplianceSettingsService().onAccountSwitched()
    }

    @JvmStatic
    fun onSwitchFailed(
        response: SwitchError,
        isBdUserInfoInvalid: Int,
        user: SignificantUserInfo,
        arguments: Bundle?,
        autoSwitchNext: Boolean,
        listener: SwitchListener2?,
        args: Bundle?
    ) {
        pluggableSpi(IAccountSwitcherLogger::class.java)?.reset()

        if (isBdUserInfoInvalid == 1 || isBdUserInfoInvalid == 4) {
            val uid = user.uid
            val now = System.currentTimeMillis()
            LoginMethodCache.updateLastActiveTime(now, uid)
            LoginMethodCache.applySignificantUserInfo(
                (BindServiceProvider.getAccountService() as AccountUserServiceImpl).getSignificantInfo(uid)
            )
            (accountService.getValue() as IAccountUserService).switchToUser(uid)
        }

        val errorCode = response.errorCode
        val errorMsg = response.errorMsg
        val map = mutableMapOf<String, String>()
        map["event"] = "switch account failed"
        map["errorCode"] = errorCode.toString()
        map["errorMsg"] = errorMsg ?: ""
        SwitchLogger.log(map.toString())

        // Try the next pending account before reporting the failure.
        val pending = pendingUids
        if (pending != null && autoSwitchNext) {
            switchIndex -= 1
            if (switchIndex in pending.indices) {
                val nextUid = pendingUids?.let { ListProtector.get(it, switchIndex) }
                if (nextUid != null) {
                    val next = ContentLanguageRepository.findUserInfo(nextUid)
                    if (next != null) {
                        startSwitch(next, arguments, true, false, listener)
                        return
                    }
                }
            }
        }

        if (isBdUserInfoInvalid == 1364 || isBdUserInfoInvalid == 1349) {
            val activity = ActivityTracker.getCurrentActivity()
            val msg = response.errorMsg
            val callback = BindRetryCallback(user, arguments, autoSwitchNext, listener, isBdUserInfoInvalid, response)
            if (activity != null && !TextUtils.isEmpty(msg)) {
                activity.runOnUiThread(BindRunnable(activity, callback, msg, "switch_account_bind"))
            } else {
                reportError(response.errorCode, response.errorMsg, listener)
            }
            return
        }

        if (isBdUserInfoInvalid == 1450) {
            val activity = ActivityTracker.getCurrentActivity()
            val payload = response.payload
            val callback = WebAppCallback(args, response, listener)
            if (activity != null) {
                val data = payload.optJSONObject("data")
                val webappUrl = data?.optString("webapp_url", "") ?: ""
                if (webappUrl.isNotEmpty()) {
                    WebAppRouter.pendingCallback = callback
                    SmartRouter.buildRoute(activity, webappUrl).open()
                    return
                }
            }
        }

        val finalErrorCode = response.errorCode
        if (finalErrorCode == 1466) {
            return
        }

        reportError(finalErrorCode, response.errorMsg, listener)
    }

    @JvmStatic
    fun saveLoginMethod(arguments: Bundle?, response: SwitchError, listener: SwitchListener2?) {
        pluggableSpi(IAccountSwitcherLogger::class.java)?.recordLoginMethod()
        onSwitchSuccess(response.accountConfig, arguments, listener)

        val platformService = ServiceManager.get().getService(IPrevLoginPlatformService::class.java)
        val account = response.accountConfig ?: return

        if (platformService.getPlatformName(account.uid).isEmpty()) {
            platformService.bindPlatform(account.uid, platformService.getPlatformToken())
        }
        platformService.setCurrentPlatform(platformService.getPlatformName(account.uid))

        if (!LoginFeatureFlags.isEnabled()) {
            return
        }

        for (loginMethod in LoginMethodCache.loginMethods) {
            if (loginMethod.uid == account.uid.toString()) {
                return
            }
        }

        val uidStr = BindServiceProvider.getCurrentUid()
        val updateTime = System.currentTimeMillis()
        val token = account.successfulLoginToken
        val phoneNumber = if (StringUtils13.isPresent(account.phone)) account.phone else null
        val email = if (StringUtils13.isPresent(account.email)) account.email else null

        val loginMethod: BaseLoginMethod = when {
            account.isPasskey -> PasskeyLoginMethod(
                uidStr,
                null,
                updateTime,
                246
            )
            StringUtils13.isPresent(account.phone) -> PhoneLoginMethod(
                uidStr,
                LoginMethodName.PHONE_NUMBER_PASS,
                PhoneNumberUtil.PhoneNumber.create(0, account.phone),
                CommonUserInfoFactory.create(),
                updateTime,
                -1L,
                false,
                null,
                null,
                null
            )
            StringUtils13.isPresent(account.email) -> AccountPassLoginMethod(
                uidStr,
                LoginMethodName.EMAIL_PASS,
                account.email,
                CommonUserInfoFactory.create(),
                updateTime,
                -1L,
                null,
                null,
                null,
                true,
                null,
                null,
                null
            )
            account.isUsernameLogin -> AccountPassLoginMethod(
                uidStr,
                LoginMethodName.USER_NAME_PASS,
                account.username ?: "",
                CommonUserInfoFactory.create(),
                updateTime,
                -1L,
                null,
                null,
                null,
                null,
                null,
                null,
                null
            )
            else -> {
                val tpUsers = account.tpUsers
                if (tpUsers != null && !tpUsers.isEmpty()) {
                    val entry = ListUtils17.firstOrNull(account.tpUsers.entries)
                    if (entry != null) {
                        val platform = entry.key
                        val currentUser = BindServiceProvider.getCurrentUser()
                        TPLoginMethod(
                            uidStr,
                            platform,
                            TPUserInfo.fromUser(currentUser),
                            false,
                            CommonUserInfoFactory.create(),
                            updateTime,
                            -1L,
                            null,
                            null,
                            null
                        )
                    } else {
                        val uidFromAccount = account.uid.toString()
                        val s = uidFromAccount ?: ""
                        UnknownMethod(
                            s,
                            LoginMethodName.UNKNOWN,
                            CommonUserInfoFactory.create(),
                            updateTime,
                            -1L,
                            null
                        )
                    }
                } else {
                    val uidFromAccount = account.uid.toString()
                    val s = uidFromAccount ?: ""
                    UnknownMethod(
                        s,
                        LoginMethodName.UNKNOWN,
                        CommonUserInfoFactory.create(),
                        updateTime,
                        -1L,
                        null
                    )
                }
            }
        }
        loginMethod.successfulLoginToken = token
        loginMethod.maskedPhone = phoneNumber
        loginMethod.maskedEmail = email
        LoginMethodCache.addLoginMethod(loginMethod, true)
    }

    @JvmStatic
    fun reportError(errorCode: Int?, errorMsg: String?, listener: SwitchListener2?) {
        ViewUtils5.postRunnable(
            BPEAHandler(Looper.getMainLooper()),
            ViewUtils24.INSTANCE
        )
        listener?.onFailure(errorCode, errorMsg)
    }
}
