package Y

import android.app.Activity
import androidx.fragment.app.Fragment
import app.ui.AccountFlowHost
import app.ui.AccountUserServiceImpl
import app.ui.ActivityTracker
import app.ui.AlgoRefreshManager
import app.ui.ApiException6
import app.ui.ApiSuccessResponse
import app.ui.AwemeIdProvider
import app.ui.ClickTracker6
import app.ui.CoinTaskDialog
import app.ui.Consumer2
import app.ui.DialogFlag2
import app.ui.DialogHelper
import app.ui.DigitalWellbeingManager
import app.ui.EnterAction
import app.ui.EventBus2
import app.ui.EventTracker43
import app.ui.ExperimentManager2
import app.ui.FamilyPairingServiceProvider
import app.ui.GlobalSaveInfoPopup
import app.ui.HostActivityResolver
import app.ui.JsonParser2
import app.ui.LoginHelper2
import app.ui.LoginResponse2
import app.ui.LoginResultWrapper
import app.ui.LoginScene
import app.ui.LoginTracker
import app.ui.NextPageType
import app.ui.ParamsBuilder
import app.ui.PasswordLoginResult
import app.ui.PendingSignupHolder
import app.ui.ProtectionCallback
import app.ui.SaveInfoPopup
import app.ui.ScreenTimeBreakEvent
import app.ui.ScreenTimeConfig
import app.ui.ScreenTimeTaskHolder
import app.ui.ServiceLocator15
import app.ui.ServiceLocator31
import app.ui.SettingsManager2
import app.ui.SettingsStore
import app.ui.SleepHourCadenceStore
import app.ui.StorageCleanHelper
import app.ui.StringBuilderUtils
import app.ui.TaskExecutor9
import app.ui.TextSheetBuilder
import app.ui.TraceLogger
import app.ui.TriggerIdentity

import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.bytedance.poplayer.core.PopupManager
import com.ss.android.ugc.aweme.account.login.v2.network.PassportTicketLoginQueryObj
import com.ss.android.ugc.aweme.account.login.v2.network.SetPasswordMobHelper
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputPasswordFragment
import com.ss.android.ugc.aweme.account.setpwd.BaseUpdatePasswordFragment
import com.ss.android.ugc.aweme.compliance.api.model.DigitalWellbeingBean
import com.ss.android.ugc.aweme.compliance.api.model.DoNotDisturbSettings
import com.ss.android.ugc.aweme.compliance.api.model.ProtectionApiResponse
import com.ss.android.ugc.aweme.compliance.api.model.ScheduleBreakWeekSettings
import com.ss.android.ugc.aweme.compliance.api.model.ScreenTimeManagementDaySetting
import com.ss.android.ugc.aweme.compliance.protection.familypairing.FamilyPairingManager
import com.ss.android.ugc.aweme.compliance.protection.restrictmode.entity.DigitalWellbeingSetting
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tiktok.pns.FamilyPairingModel
import com.ss.android.ugc.tiktok.pns.PnSDoNotDisturbSettings
import com.ss.android.ugc.tiktok.pns.PnSScheduleBreakSettings
import com.ss.android.ugc.tiktok.pns.PnSScheduleBreakWeekSettings
import com.ss.android.ugc.tiktok.pns.PnSScreenTimeManagementDaySetting
import com.ss.android.ugc.tiktok.pns.screen.interfaces.PnSDigitalWellbeingSDKService

import kotlin.jvm.internal.AFwS262S0000000_27
import kotlin.jvm.internal.AwS102S1200000_27

import org.json.JSONObject

class ActionConsumer8 private constructor(val kind: Int, var target: Any?, var source: Any?, var from: String?) : Consumer2 {
    constructor(activity: Activity, helper: StorageCleanHelper, i: Int) : this(
        i,
        helper,
        activity,
        "cold_start"
    )

    constructor(helper: SetPasswordMobHelper, fragment: BaseUpdatePasswordFragment, s: String?, i: Int) : this(
        i,
        if (i == 6 || i == 10 || i == 11 || i == 12 || i == 13) helper else fragment,
        if (i == 6 || i == 10 || i == 11 || i == 12 || i == 13) fragment else helper,
        s
    )

    constructor(fragment: InputPasswordFragment, flowFragment: InputPasswordFragment, i: Int) : this(
        i,
        fragment,
        flowFragment,
        "phone"
    )

    constructor(source: Any?, target: Any?, s: String?, i: Int) : this(i, target, source, s)
    override fun accept(o: Any?) {
        when (kind) {
            0 -> handleSaveInfoOcl(o)
            1 -> handleQuickLoginSignup(o)
            2 -> handleEmailRegisterError(o)
            3 -> handlePhoneSetPasswordSuccess(o)
            4 -> handlePhoneSetPasswordError(o)
            5 -> handleLoginTicketByPwd(o)
            6 -> handleSetPwdByFindEmailError(o)
            7 -> handlePassportTicketLogin(o)
            8 -> handlePassportTicketLoginError(o)
            9 -> handleResetPwdForPhoneError(o)
            10 -> handleChangePwdForEmailSuccess(o)
            11 -> handleChangePwdForEmailError(o)
            12 -> handleChangePwdForPhoneSuccess(o)
            13 -> handleChangePwdForPhoneError(o)
            14 -> handleStorageCleanToast(o)
            15 -> handleProtectionSettings(o)
            else -> {}
        }
    }
    private fun handleSaveInfoOcl(o: Any?) {
        TraceLogger.begin("SaveInfoDialogHelper@9dc6.tryShowOclDialogWithSafetyCheck$3")
        val response = o as ApiSuccessResponse?
        val safe: Boolean = response?.data?.let {
            JSONObjectProtectorUtils.getBoolean(it, "safe")
        } ?: false
        if (safe) {
            ClickTracker6.logSafetyCheck(null, from, true)
            val onPopupAction = target as () -> Unit
            val onFallback = source as () -> Unit
            val activity = ActivityTracker.getTopActivity()
            if (activity != null) {
                val hostActivity = HostActivityResolver.toHostActivity(activity)
                if (hostActivity != null) {
                    val tab = AwemeIdProvider.of(hostActivity).getCurrentTab()
                    if (tab != null) {
                        val scene = when (tab) {
                            "NOTIFICATION" -> EnterAction.INBOX_POP_UP
                            "HOME" -> EnterAction.FYP_POP_UP
                            "USER" -> EnterAction.PROFILE_POP_UP
                            else -> {
                                null
                            }
                        }
                        if (scene == null) {
                            onFallback.invoke()
                        } else {
                            StringBuilderUtils.log(StringBuilderUtils.obtain().append("current scene is ").append(scene))
                            if (ExperimentManager2.instance.getPopupSettings().isPopupEnabled("91")) {
                                PopupManager.showWithTrigger(
                                    SaveInfoPopup(hostActivity, from, onPopupAction),
                                    TriggerIdentity(
                                        when (from) {
                                            "personal_homepage" -> "account_91_one_click_login_profile"
                                            "notification_page" -> "account_91_one_click_login_inbox"
                                            else -> ""
                                        }
                                    )
                                )
                            } else {
                                PopupManager.show(GlobalSaveInfoPopup(hostActivity, from, onPopupAction), true)
                            }
                        }
                    } else {
                        onFallback.invoke()
                    }
                }
            }
        } else {
            val errorCode = response?.data?.let {
                JSONObjectProtectorUtils.getInt(it, "error_code")
            }
            ClickTracker6.logSafetyCheck(errorCode, from, false)
            (source as () -> Unit).invoke()
        }
        DialogFlag2.isChecking = false
        TraceLogger.end("SaveInfoDialogHelper@9dc6.tryShowOclDialogWithSafetyCheck$3")
    }

    private fun handleQuickLoginSignup(o: Any?) {
        TraceLogger.begin("NetworkHelper@8b8f.quickLoginContinueForSignup$2")
        val e = o as LoginResponse2
        LoginTracker.logLoginSuccess(
            true,
            from,
            (target as AccountFlowHost).mobParams,
            (e.data as LoginResultWrapper).loginResult,
            null
        )
        LoginHelper2.handleLoginResult(
            source as Fragment,
            target as AccountFlowHost,
            LoginScene.SIGN_UP,
            (target as AccountFlowHost).getPageType(),
            null,
            (e.data as LoginResultWrapper).loginResult
        )
        if (PendingSignupHolder.hasPending()) {
            PendingSignupHolder.pending = null
        }
        TraceLogger.end("NetworkHelper@8b8f.quickLoginContinueForSignup$2")
    }

    private fun handleChangePwdForEmailSuccess(o: Any?) {
        TraceLogger.begin("NetworkHelper@8b8f.changePwdForEmail$2")
        (target as SetPasswordMobHelper).logSetPasswordResult(
            true,
            "email",
            (source as AccountFlowHost).mobParams.getEnterFrom(),
            (source as AccountFlowHost).mobParams.getEnterMethod(),
            (source as AccountFlowHost).mobParams.getSceneName(),
            0,
            (source as AccountFlowHost).mobParams,
            from
        )
        TraceLogger.end("NetworkHelper@8b8f.changePwdForEmail$2")
    }

    private fun handleChangePwdForEmailError(o: Any?) {
        TraceLogger.begin("NetworkHelper@8b8f.changePwdForEmail$3")
        val error = o as ApiException6
        (target as SetPasswordMobHelper).logSetPasswordResult(
            false,
            "email",
            (source as AccountFlowHost).mobParams.getEnterFrom(),
            (source as AccountFlowHost).mobParams.getEnterMethod(),
            (source as AccountFlowHost).mobParams.getSceneName(),
            error.errorCode,
            (source as AccountFlowHost).mobParams,
            from
        )
        TraceLogger.end("NetworkHelper@8b8f.changePwdForEmail$3")
    }

    private fun handleChangePwdForPhoneSuccess(o: Any?) {
        TraceLogger.begin("NetworkHelper@8b8f.changePwdForPhone$2")
        (target as SetPasswordMobHelper).logSetPasswordResult(
            true,
            "phone",
            (source as AccountFlowHost).mobParams.getEnterFrom(),
            (source as AccountFlowHost).mobParams.getEnterMethod(),
            (source as AccountFlowHost).mobParams.getSceneName(),
            0,
            (source as AccountFlowHost).mobParams,
            from
        )
        TraceLogger.end("NetworkHelper@8b8f.changePwdForPhone$2")
    }

    private fun handleChangePwdForPhoneError(o: Any?) {
        TraceLogger.begin("NetworkHelper@8b8f.changePwdForPhone$3")
        val error = o as ApiException6
        (target as SetPasswordMobHelper).logSetPasswordResult(
            false,
            "phone",
            (source as AccountFlowHost).mobParams.getEnterFrom(),
            (source as AccountFlowHost).mobParams.getEnterMethod(),
            (source as AccountFlowHost).mobParams.getSceneName(),
            error.errorCode,
            (source as AccountFlowHost).mobParams,
            from
        )
        TraceLogger.end("NetworkHelper@8b8f.changePwdForPhone$3")
    }

    private fun handleStorageCleanToast(o: Any?) {
        TraceLogger.begin("CleanCacheDialog@a56d.show$disposable$2")
        when (o as Int?) {
            1 -> {
                val helper = target as StorageCleanHelper

                val mContext = source as Activity

                val mfrom = from
                // Shown at most three times
                if (SettingsStore.get().getInt(
                        "show_storage_manager_count",
                        0
                    ) < 3 && !mContext.isFinishing
                ) {
                    val count = SettingsStore.get().getInt("show_storage_manager_count", 0) + 1
                    SettingsStore.get().storeInt("show_storage_manager_count", count)
                    val textSheetBuilder = TextSheetBuilder(mContext)
                    textSheetBuilder.setTitle(R.string.ksb)
                    textSheetBuilder.setMessage(R.string.j6h)
                    DialogHelper.setConfirmAction(textSheetBuilder, AwS102S1200000_27(mContext, helper, mfrom, 9))
                    textSheetBuilder.cancelable = false
                    CoinTaskDialog(textSheetBuilder).show()
                    EventTracker43.trackEventAll("storage_toast_show", ParamsBuilder().apply {
                        putSanitized("toast_type", "clean_app")
                    }.params)

                    StorageCleanHelper.onToastShown(helper, null, mfrom, "app_storage", 1)
                    EventTracker43.trackEventAll("clean_storage_toast", ParamsBuilder().apply {
                        putSanitized("enter_from", mfrom)
                        putSanitized("type", "app_storage")
                    }.params)
                }
            }

            2 -> {
                val helper = target as StorageCleanHelper

                val mContext = source as Activity

                val mfrom = from
                // Shown at most three times
                if (SettingsStore.get().getInt(
                        "show_system_clean_count",
                        0
                    ) < 3 && !mContext.isFinishing
                ) {
                    val count = SettingsStore.get().getInt("show_system_clean_count", 0) + 1
                    SettingsStore.get().storeInt("show_system_clean_count", count)
                    val textSheetBuilder = TextSheetBuilder(mContext)
                    textSheetBuilder.setTitle(mContext.getString(R.string.ksb))
                    textSheetBuilder.setMessage(R.string.j6i)
                    DialogHelper.setConfirmAction(textSheetBuilder, AFwS262S0000000_27.`get$arr$`(357))
                    textSheetBuilder.cancelable = false
                    CoinTaskDialog(textSheetBuilder).show()
                    EventTracker43.trackEventAll("storage_toast_show", ParamsBuilder().apply {
                        putSanitized("toast_type", "clean_system")
                    }.params)

                    StorageCleanHelper.onToastShown(helper, null, mfrom, "phone_storage", 1)
                    EventTracker43.trackEventAll("clean_storage_toast", ParamsBuilder().apply {
                        putSanitized("enter_from", mfrom)
                        putSanitized("type", "phone_storage")
                    }.params)
                }
            }

            else -> {}
        }
        TraceLogger.end("CleanCacheDialog@a56d.show$disposable$2")
    }

    private fun handleProtectionSettings(o: Any?) {
        TraceLogger.begin("ProtectionPresenter@53fb.getProtectionSettings$1")
        val response = o as ProtectionApiResponse?
        response?.let {
            val callback = source as ProtectionCallback?
            if (it.status_code == 0) {
                val familyPairingBean = it.familyPairingBean
                val role = familyPairingBean?.userIdentity
                if (from == "cold_launch" && role != null) {
                    val roleName = when (role) {
                        2 -> "teen"
                        3 -> "parent"
                        else -> null
                    }
                    if (roleName != null) {
                        EventTracker43.trackEventAll("fp_status", ParamsBuilder().apply {
                            putSanitized("role", roleName)
                        }.params)
                    }
                }
                FamilyPairingManager.updateFamilyPairingBean(it.familyPairingBean)
                if (SettingsManager2.getPrimaryProvider().getBoolean(31744, "enable_family_pairing_sdk", true, true)) {
                    val pairingBean = it.familyPairingBean
                    val model: FamilyPairingModel?
                    if (pairingBean != null) {
                        val restriction = pairingBean.restriction
                        val downTimeSettings = restriction?.screenDownTimeSettings
                        val weekSettings: List<ScheduleBreakWeekSettings> =
                            downTimeSettings?.weekSettings ?: ArrayList()
                        val scheduleWeekSettings = ArrayList<PnSScheduleBreakWeekSettings>()
                        for (settings in weekSettings) {
                            scheduleWeekSettings.add(
                                PnSScheduleBreakWeekSettings(
                                    settings.weekDay,
                                    settings.startHour,
                                    settings.startMinute,
                                    settings.endHour,
                                    settings.endMinute,
                                    settings.status
                                )
                            )
                        }
                        val scheduleBreakSettings = PnSScheduleBreakSettings(
                            downTimeSettings?.shouldShowDownTime ?: false,
                            downTimeSettings?.downTimeStatus ?: 0,
                            downTimeSettings?.type ?: 0,
                            scheduleWeekSettings,
                            downTimeSettings?.skipDownTimeStatus ?: 0
                        )
                        val doNotDisturbSettings = restriction?.doNotDisturbSettings
                            ?: DoNotDisturbSettings(false, 0, 0, 0, 0)
                        val pnsDoNotDisturbSettings = PnSDoNotDisturbSettings(
                            doNotDisturbSettings.pauseNotificationEnabled ?: false,
                            doNotDisturbSettings.pauseNotificationStartHour ?: 0,
                            doNotDisturbSettings.pauseNotificationStartMinute ?: 0,
                            doNotDisturbSettings.pauseNotificationEndHour ?: 0,
                            doNotDisturbSettings.pauseNotificationEndMinute ?: 0
                        )
                        val daySettings: List<ScreenTimeManagementDaySetting> =
                            restriction?.screenTimeManagementWeekSettings ?: ArrayList()
                        val pnsDaySettings = ArrayList<PnSScreenTimeManagementDaySetting>()
                        for (setting in daySettings) {
                            pnsDaySettings.add(
                                PnSScreenTimeManagementDaySetting(
                                    setting.screenTimeLimitForWeek,
                                    setting.screenTimeSettingTypeForWeek,
                                    setting.screenTimeStatusForWeek,
                                    setting.dayOfWeek
                                )
                            )
                        }
                        model = FamilyPairingModel(
                            pairingBean.userIdentity,
                            com.ss.android.ugc.tiktok.pns.GuardianRestrictionBean(
                                restriction?.screenTimeManagement,
                                restriction?.restrictMode,
                                restriction?.searchRestriction,
                                pnsDoNotDisturbSettings,
                                restriction?.screenTimeBreaks,
                                restriction?.screenDurationType,
                                restriction?.screenTimeManagementStatus,
                                restriction?.screenTimeManagementType,
                                restriction?.screenTimeManagementRepeatType ?: 0,
                                pnsDaySettings,
                                restriction?.shouldShowScreenBreak ?: false,
                                scheduleBreakSettings
                            ),
                            pairingBean.childrenCount,
                            pairingBean.linkCount,
                            pairingBean.duration
                        )
                    } else {
                        model = null
                    }
                    FamilyPairingServiceProvider.get().updateModel(model)
                }
                val digitalWellbeingBean: DigitalWellbeingBean? = it.digitalWellbeingBean
                val currentSetting = DigitalWellbeingManager.currentSetting
                val oldManagementStatus = currentSetting?.isRestrictModeSelf ?: false
                val oldScreenTimeBreaks = DigitalWellbeingManager.currentSetting?.screenTimeBreaks

                val newRestrictModeStatus = digitalWellbeingBean?.restrictMode == 1
                val newScreenTimeManagementStatus = digitalWellbeingBean?.screenTimeManagement ?: 0
                val newScreenTimeManagementEnabled = digitalWellbeingBean?.screenTimeManagementEnabled ?: 0
                val newScreenTimeManagementEligible = digitalWellbeingBean?.screenTimeManagementEligible ?: 0
                val newScreenTimeManagementType = digitalWellbeingBean?.screenTimeManagementType ?: 0
                val newWeeklyUpdateStatus = digitalWellbeingBean?.weeklyUpdate == 1
                val newScreenTimeBreaks = digitalWellbeingBean?.screenTimeBreaks ?: 0
                val newScreenDurationType = digitalWellbeingBean?.screenDurationType ?: 0
                val newRestrictModeHasPassword = digitalWellbeingBean?.restrictModeHasPassword ?: false
                val newDwNewFeatureReleaseHighlight = digitalWellbeingBean?.dwNewFeatureReleaseHighlight == true
                val newNonLoginScreenTimeEnable = digitalWellbeingBean?.nonLoginScreenTimeEnable ?: false
                val newDwAllNewFeatureHighlight = digitalWellbeingBean?.dwAllNewFeatureHighlight == true
                DigitalWellbeingManager.currentSetting = DigitalWellbeingSetting(newRestrictModeStatus, newScreenTimeManagementStatus, newScreenTimeManagementEnabled, newScreenTimeManagementEligible, newScreenTimeManagementType, newWeeklyUpdateStatus, newScreenTimeBreaks, newScreenDurationType, newRestrictModeHasPassword, newDwNewFeatureReleaseHighlight, newNonLoginScreenTimeEnable, newDwAllNewFeatureHighlight)
                if (DigitalWellbeingManager.isRestrictModeSelf() != oldManagementStatus) {
                    val curUser = (ServiceLocator31.getUserService() as AccountUserServiceImpl).getCurUser()
                    if (!curUser.isUserCancelled()) {
                        ScreenTimeConfig.clearCache()
                        ScreenTimeConfig.fetchSettings(ScreenTimeConfig.INSTANCE, null)
                    } else {
                        DigitalWellbeingManager.pendingRestrictModeSync = true
                    }
                }
                DigitalWellbeingManager.saveSetting(DigitalWellbeingManager.currentSetting)
                SleepHourCadenceStore.saveSleepTimeSettings(digitalWellbeingBean?.sleepTimeSettings)
                SleepHourCadenceStore.saveScreenTimeWeekSettings(digitalWellbeingBean?.screenTimeManagementWeekSettings)
                SleepHourCadenceStore.saveSleepHoursAdditionalSettings(digitalWellbeingBean?.sleepHoursAdditionalSettings)
                SleepHourCadenceStore.saveMissionsStatus(digitalWellbeingBean?.dwMissionsStatus)

                SleepHourCadenceStore.keva.storeInt(
                    SleepHourCadenceStore.key("screen_time_management_repeat_type"),
                    digitalWellbeingBean?.screenTimeManagementRepeatType ?: 0
                )
                SleepHourCadenceStore.keva.storeInt(
                    SleepHourCadenceStore.key("dw_libra_group"),
                    digitalWellbeingBean?.dwLibraGroup ?: 0
                )
                TaskExecutor9.execute(ScreenTimeTaskHolder.INSTANCE)

                // Notify when the break setting changed, or when it is still switched off
                val screenTimeBreaks = digitalWellbeingBean?.screenTimeBreaks
                if (screenTimeBreaks != oldScreenTimeBreaks || screenTimeBreaks == 0) {
                    EventBus2.post(ScreenTimeBreakEvent(screenTimeBreaks ?: 0))
                }
                val pnSDigitalWellbeingSDKService = ServiceManager.get().getService(PnSDigitalWellbeingSDKService::class.java)
                pnSDigitalWellbeingSDKService.setUsageTimeUploadFrequency(digitalWellbeingBean?.digitalWellbeingInfraUsageTimeUploadFrequency ?: 5 * 60)

                val algoRefreshStatus = it.digitalWellbeingBean?.algoRefreshStatus ?: false
                AlgoRefreshManager.setRefreshStatus(algoRefreshStatus)
                SleepHourCadenceStore.saveUserDetailsInfo(it.userDetailsInfoBean)
                val doNotDisturbSettings: DoNotDisturbSettings? = it.digitalWellbeingBean?.doNotDisturbSettings
                SleepHourCadenceStore.doNotDisturbSettings = doNotDisturbSettings
                if (doNotDisturbSettings == null) {
                    SleepHourCadenceStore.keva.erase(SleepHourCadenceStore.key("do_not_disturb_settings"))
                } else {
                    SleepHourCadenceStore.keva.storeString(
                        SleepHourCadenceStore.key("do_not_disturb_settings"),
                        JsonParser2.toJson(doNotDisturbSettings)
                    )
                }
                val systemMuteSettings: DoNotDisturbSettings? = it.digitalWellbeingBean?.systemMuteSettings
                SleepHourCadenceStore.systemMuteSettings = systemMuteSettings
                if (systemMuteSettings == null) {
                    SleepHourCadenceStore.keva.erase(SleepHourCadenceStore.key("system_mute_settings"))
                } else {
                    SleepHourCadenceStore.keva.storeString(
                        SleepHourCadenceStore.key("system_mute_settings"),
                        JsonParser2.toJson(systemMuteSettings)
                    )
                }
                callback?.onSuccess()
            }
        }
        ScreenTimeConfig.isLoading = false
        TraceLogger.end("ProtectionPresenter@53fb.getProtectionSettings$1")
    }

    private fun handleEmailRegisterError(o: Any?) {
        TraceLogger.begin("NetworkHelper@8b8f.emailRegister$2")
        val error = o as ApiException6
        (target as SetPasswordMobHelper).logSetPasswordResult(
            false,
            "email",
            (source as AccountFlowHost).mobParams.getEnterFrom(),
            (source as AccountFlowHost).mobParams.getEnterMethod(),
            (source as AccountFlowHost).mobParams.getSceneName(),
            error.errorCode,
            (source as AccountFlowHost).mobParams,
            from
        )
        LoginTracker.logLoginFailure(
            true,
            error.errorCode,
            "email",
            (source as AccountFlowHost).mobParams,
            null
        )
        TraceLogger.end("NetworkHelper@8b8f.emailRegister$2")
    }

    private fun handlePhoneSetPasswordSuccess(o: Any?) {
        TraceLogger.begin("NetworkHelper@8b8f.setPassword$2")
        (target as SetPasswordMobHelper).logSetPasswordResult(
            true,
            "phone",
            (source as AccountFlowHost).mobParams.getEnterFrom(),
            (source as AccountFlowHost).mobParams.getEnterMethod(),
            (source as AccountFlowHost).mobParams.getSceneName(),
            0,
            (source as AccountFlowHost).mobParams,
            from
        )
        TraceLogger.end("NetworkHelper@8b8f.setPassword$2")
    }

    private fun handlePhoneSetPasswordError(o: Any?) {
        TraceLogger.begin("NetworkHelper@8b8f.setPassword$3")
        val e = o as Throwable
        (target as SetPasswordMobHelper).logSetPasswordResult(
            false,
            "phone",
            (source as AccountFlowHost).mobParams.getEnterFrom(),
            (source as AccountFlowHost).mobParams.getEnterMethod(),
            (source as AccountFlowHost).mobParams.getSceneName(),
            (e as ApiException6).errorCode,
            (source as AccountFlowHost).mobParams,
            from
        )
        TraceLogger.end("NetworkHelper@8b8f.setPassword$3")
    }

    private fun handleLoginTicketByPwd(o: Any?) {
        TraceLogger.begin("NetworkHelper@8b8f.loginTicketByPwd$2")
        val e = o as LoginResponse2
        LoginHelper2.handleLoginResult(
            target as Fragment,
            source as AccountFlowHost,
            LoginScene.LOGIN,
            (source as AccountFlowHost).getPageType(),
            null,
            (e.data as PasswordLoginResult).loginResult
        )
        LoginTracker.logLoginSuccess(
            false,
            from,
            (source as AccountFlowHost).mobParams,
            (e.data as PasswordLoginResult).loginResult,
            null
        )
        TraceLogger.end("NetworkHelper@8b8f.loginTicketByPwd$2")
    }

    private fun handleSetPwdByFindEmailError(o: Any?) {
        TraceLogger.begin("NetworkHelper@8b8f.setPwdByFindEmailPass$3")
        val error = o as ApiException6
        (target as SetPasswordMobHelper).logSetPasswordResult(
            false,
            "email",
            (source as AccountFlowHost).mobParams.getEnterFrom(),
            (source as AccountFlowHost).mobParams.getEnterMethod(),
            (source as AccountFlowHost).mobParams.getSceneName(),
            error.errorCode,
            (source as AccountFlowHost).mobParams,
            from
        )
        LoginTracker.logLoginFailure(
            false,
            error.errorCode,
            "email",
            (source as AccountFlowHost).mobParams,
            null
        )
        TraceLogger.end("NetworkHelper@8b8f.setPwdByFindEmailPass$3")
    }

    private fun handlePassportTicketLogin(o: Any?) {
        TraceLogger.begin("NetworkHelper@8b8f.passportTicketLogin$2")
        val e = o as LoginResponse2
        val oauthPlatform = (target as Fragment).arguments?.getString("oauth_platform", "") ?: ""
        LoginTracker.logLoginSuccess(
            false,
            from,
            (source as AccountFlowHost).mobParams,
            (e.data as PassportTicketLoginQueryObj).loginResult,
            if (oauthPlatform != "") mapOf("oauth_platform" to oauthPlatform) else null
        )
        (target as Fragment).activity?.let { activity ->
            LoginHelper2.handleTicketLogin(
                LoginHelper2.INSTANCE,
                activity,
                JSONObject().also {
                    it.put("arguments", (source as AccountFlowHost).mobParams.arguments)
                },
                (e.data as PassportTicketLoginQueryObj).loginResult,
                false,
                null,
                false,
                112
            )
        }
        TraceLogger.end("NetworkHelper@8b8f.passportTicketLogin$2")
    }

    private fun handlePassportTicketLoginError(o: Any?) {
        TraceLogger.begin("NetworkHelper@8b8f.passportTicketLogin$3")
        val error = o as ApiException6
        LoginTracker.logLoginFailure(
            false,
            error.errorCode,
            from,
            (target as AccountFlowHost).mobParams,
            null
        )
        (source as ((Boolean) -> Unit)?)?.invoke(false)
        TraceLogger.end("NetworkHelper@8b8f.passportTicketLogin$3")
    }

    private fun handleResetPwdForPhoneError(o: Any?) {
        TraceLogger.begin("NetworkHelper@8b8f.resetPwdForPhone$3")
        val e = o as Throwable
        if (e is ApiException6) {
            LoginTracker.logLoginFailure(
                false,
                e.errorCode,
                "sms_verification",
                (target as AccountFlowHost).mobParams,
                null
            )
            (source as SetPasswordMobHelper).logSetPasswordResult(
                false,
                "phone",
                (target as AccountFlowHost).mobParams.getEnterFrom(),
                (target as AccountFlowHost).mobParams.getEnterMethod(),
                (target as AccountFlowHost).mobParams.getSceneName(),
                e.errorCode,
                (target as AccountFlowHost).mobParams,
                from
            )
            if ((target as AccountFlowHost).getPageType() === NextPageType.RESET_PASSWORD_FOR_PHONE) {
                ServiceLocator15.report(
                    8,
                    3,
                    e.errorMsg
                )
            }
        }
        TraceLogger.end("NetworkHelper@8b8f.resetPwdForPhone$3")
    }

}
