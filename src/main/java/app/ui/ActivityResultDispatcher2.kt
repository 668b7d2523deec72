package app.ui

import Y.AObjectS355S0100000_27
import Y.AObjectS388S0100000_27
import android.content.Context
import android.content.Intent
import android.os.BaseBundle
import android.os.Bundle
import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.IAccountUserService
import com.ss.android.ugc.aweme.account.bind.BindEmailFragment
import com.ss.android.ugc.aweme.account.changemail.ChangeEmailFragment
import com.ss.android.ugc.aweme.account.login.passkey.RecoveryPasskeyUpsellFragment
import com.ss.android.ugc.aweme.account.login.passkey.management.PasskeyManagementViewModel
import com.ss.android.ugc.aweme.account.login.twostep.TOTPCodeVerifyFragment
import com.ss.android.ugc.aweme.account.login.twostep.TrustedDevicesFragmentViewModel
import com.ss.android.ugc.aweme.account.login.twostep.TwoStepVerificationActivityViewModel
import com.ss.android.ugc.aweme.account.login.v2.base.CommonFlowActivity
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.EmailLinkVerifyFragment
import com.ss.android.ugc.aweme.account.login.v2.ui.fragments.InputPhoneFragment
import com.ss.android.ugc.aweme.account.main.LoginAndConsentAssem
import com.ss.android.ugc.aweme.account.oneclicklogin.IOneClickLoginService
import com.ss.android.ugc.aweme.account.otl.BaseOTLIntentHandlerActivity
import com.ss.android.ugc.aweme.account.ui.BindOrModifyPhoneActivity
import com.ss.android.ugc.aweme.account.verify.ConfirmEmailFragment
import com.ss.android.ugc.aweme.account.verify.VerifyEmailCodeFragment
import com.ss.android.ugc.aweme.deeplink.IDeeplinkSdkService
import com.ss.android.ugc.aweme.deeplink.RequireLoginActivity
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.journey.INUJPushService
import com.ss.android.ugc.aweme.services.IMainService
import com.ss.android.ugc.aweme.video.IPlayerManagerService
import com.ss.android.ugc.playerkit.videoview.VideoViewComponent
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS262S0000000_27
import org.json.JSONObject

class ActivityResultDispatcher2(
    @JvmField var fragment: Any,
    private val kind: Int,
) : ResultListener10 {

    override fun onResult(requestCode: Int, resultCode: Int, data: Any?) {
        when (kind) {
            0 -> {
                if (resultCode != 1) {
                    (fragment as BaseOTLIntentHandlerActivity).finishWithResult(false)
                }
            }

            1 -> {
                if (resultCode != 1) {
                    return
                }
                if (data is Bundle) {
                    val handled = data.getBoolean("is_login_success")
                    val activity = (fragment as AccountTypeSelector).activity
                    if (handled) {
                        return
                    }
                    val toastBuilder = ToastBuilder6(activity)
                    toastBuilder.setMessage(R.string.fdd)
                    toastBuilder.setCancelable(true)
                    toastBuilder.show()
                }
            }

            2 -> {
                if (resultCode == 1) {
                    val resultBundle = data as? Bundle
                    val errorCode = resultBundle?.getInt("error_code", 0) ?: 0
                    val finalData = (fragment as TOTPCodeVerifyFragment).arguments
                    if (finalData != null) {
                        val startFlowFragment = fragment as TOTPCodeVerifyFragment
                        if (errorCode != 0) {
                            val errorBundle = Bundle()
                            errorBundle.putInt("error_code", errorCode)
                            mergeInto(finalData, errorBundle, "final_data")
                        }
                        startFlowFragment.deliverResult(finalData)
                        if (startFlowFragment.isResultReady()) {
                            val activity = startFlowFragment.activity
                            if (activity is CommonFlowActivity) {
                                activity.resultDelivered = true
                                activity.finish()
                            }
                        }
                    }
                }
            }

            3 -> {
                (fragment as TrustedDevicesFragmentViewModel).fetchDevices(true)
            }

            4 -> {
                if (resultCode == 1) {
                    (fragment as TwoStepVerificationActivityViewModel).refresh(0)
                }
            }

            5 -> {
                if (resultCode == 1) {
                    val startFlowFragment = fragment as EmailLinkVerifyFragment
                    val finalData = startFlowFragment.arguments
                    startFlowFragment.deliverResult(finalData ?: Bundle())
                }
            }

            6 -> {
                if (resultCode == 1) {
                    val activity = (fragment as InputPhoneFragment).activity
                    val account = activity as BindOrModifyPhoneActivity
                    val bindOrModifyPhoneData = data as Bundle?
                    account.hasResult = true
                    account.resultBundle = bindOrModifyPhoneData
                    account.resultCode = requestCode
                    account.finish()
                }
            }

            7 -> {
                if (resultCode == 1) {
                    val startFlowFragment = fragment as VerifyEmailCodeFragment
                    val finalData = startFlowFragment.arguments
                    startFlowFragment.deliverResult(finalData ?: Bundle())
                }
            }

            8 -> {
                if (resultCode == 1) {
                    val resultJson = JSONObject()
                    resultJson.put("statusCode", 0)
                    (fragment as JsonResultCallback).onSuccess(resultJson)
                } else {
                    (fragment as JsonResultCallback).onError(0, "verify failed")
                }
            }

            9 -> {
                if (resultCode == 1) {
                    val resultJson = JSONObject()
                    resultJson.put("statusCode", 0)
                    (fragment as JsonResultCallback).onSuccess(resultJson)
                } else {
                    (fragment as JsonResultCallback).onError(0, "verify failed")
                }
            }

            10 -> {
                if (resultCode == 1) {
                    val resultJson = JSONObject()
                    resultJson.put("statusCode", 0)
                    (fragment as JsonResultCallback).onSuccess(resultJson)
                } else {
                    (fragment as JsonResultCallback).onError(0, "verify failed")
                }
            }

            11 -> {
                if (resultCode == 1) {
                    val resultJson = JSONObject()
                    resultJson.put("statusCode", 0)
                    (fragment as JsonResultCallback).onSuccess(resultJson)
                } else {
                    (fragment as JsonResultCallback).onError(0, "verify failed")
                }
            }

            12 -> {
                if (requestCode == 1 && resultCode == 1) {
                    StringBuilderUtils.logStringBuilder(
                        StringBuilderUtils.newBuilder().append("loginAndLogoutResult action: ")
                            .append(true).append(" success: ").append(true)
                    )
                    if ((fragment as RequireLoginActivity).intent == null) {
                        Intent()
                    }
                    val requireLoginIntent = fragment as RequireLoginActivity
                    val originalIntent = requireLoginIntent.originalIntent
                    val sourceFrom = requireLoginIntent.sourceFrom
                    val isLegacy = requireLoginIntent.isLegacy
                    if (originalIntent != null && originalIntent.data != null) {
                        if (FeatureGateXiTwo.isEnabled() && sourceFrom == "from_main_activity_deep_link") {
                            val targetIntent = android.content.Intent()
                            val urlBuilder =
                                UrlBuilder5(originalIntent.data?.toString())
                            urlBuilder.addParam(
                                "random",
                                java.util.Random(1000L).toString()
                            )
                            targetIntent.setData(UriProtector.parse(urlBuilder.toUrl()))
                            targetIntent.putExtras(originalIntent)
                            targetIntent.putExtra("inner_from", "require_login")
                            val deeplinkService =
                                pluggableSpi(IDeeplinkSdkService::class.java)
                            if (deeplinkService != null) {
                                deeplinkService.openWithSaf(
                                    requireLoginIntent, targetIntent, false,
                                    DeeplinkSafParam(
                                        false, targetIntent, "saf_require_login",
                                        null, null, null, null, 120
                                    )
                                )
                            }
                        } else {
                            val mainActivityClass = if (sourceFrom == "from_app_link") {
                                val mainService = com.ss.android.ugc.aweme.framework.services.ServiceManager.get()
                                    .getService(IMainService::class.java)
                                mainService.getAppLinkHandlerActivityClass(isLegacy)
                            } else {
                                val mainService = com.ss.android.ugc.aweme.framework.services.ServiceManager.get()
                                    .getService(IMainService::class.java)
                                mainService.getDeepLinkHandlerActivityClass(
                                    isLegacy,
                                    "RequireLoginActivity#returnLinkIntent"
                                )
                            }
                            if (mainActivityClass != null) {
                                val targetIntent = android.content.Intent(
                                    requireLoginIntent,
                                    mainActivityClass
                                )
                                val urlBuilder =
                                    UrlBuilder5(originalIntent.data?.toString())
                                urlBuilder.addParam(
                                    "random",
                                    java.util.Random(1000L).toString()
                                )
                                targetIntent.setData(UriProtector.parse(urlBuilder.toUrl()))
                                targetIntent.putExtras(originalIntent)
                                targetIntent.putExtra("inner_from", "require_login")
                                com.bytedance.router.monitor.RouterPageMonitor.INSTANCE.getDispatcher()
                                    .dispatchActivityOpReached(requireLoginIntent, targetIntent, "Context_startActivity_1")
                                IntentLauncher.launch(targetIntent, requireLoginIntent)
                                TextUtils6.startActivity(
                                    requireLoginIntent, targetIntent,
                                    EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO6tZo/C1TxW+m6se6wTpPXkueRiPCS04uuSOSZj", null)
                                )
                            }
                        }
                    }
                } else {
                    val intent = (fragment as RequireLoginActivity).intent ?: android.content.Intent()
                    intent.setClass(
                        fragment as RequireLoginActivity,
                        com.ss.android.ugc.aweme.framework.services.ServiceManager.get()
                            .getService(IMainService::class.java).getMainActivityClass()
                    )
                    intent.putExtra("from_require_login", true)
                    intent.setFlags(268468224)
                    val act = fragment as android.app.Activity
                    com.bytedance.router.monitor.RouterPageMonitor.INSTANCE.getDispatcher()
                        .dispatchActivityOpReached(act, intent, "Context_startActivity_1")
                    IntentLauncher.launch(intent, act)
                    val activityEncodedInfo = EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO6tZo/C1TxW+m6se6wTpPXkueRiPCS04uuSOSZj", null)
                    val afkApiTracker = ApiHookTracker()
                    val hookParams = arrayOf<Any>(intent)
                    val extraInfo = ExtraInfo9(
                        false,
                        "(Landroid/content/Intent;)V", activityEncodedInfo
                    )
                    val runPreInvoke = afkApiTracker.runPreInvoke(
                        11098, "com/ss/android/ugc/aweme/deeplink/RequireLoginActivity",
                        "startActivity", act, hookParams, "void", extraInfo
                    )
                    if (runPreInvoke.shouldSkip) {
                        afkApiTracker.runPostInvoke(
                            11098, "com/ss/android/ugc/aweme/deeplink/RequireLoginActivity",
                            "startActivity", null, hookParams, act, extraInfo, false
                        )
                    } else {
                        act.startActivity(intent)
                        afkApiTracker.runPostInvoke(
                            11098, "com/ss/android/ugc/aweme/deeplink/RequireLoginActivity",
                            "startActivity", null, hookParams, act, extraInfo, true
                        )
                    }
                }
                (fragment as RequireLoginActivity).finish()
            }

            13 -> {
                val callbackHolder = fragment as IntCallbackHolder
                val callback = callbackHolder.callback
                callback?.invoke(resultCode)
            }

            14 -> {
                if (requestCode == 1 && resultCode == 1) {
                    SmartRouter.buildRoute(fragment as Context, "//contentpreference").open()
                }
            }

            15 -> {
                com.ss.android.ugc.aweme.services.interceptor.ForcePhoneVerificationManager.INSTANCE.conditionalBindLoginSuccessOrCancel()
                val activity = fragment as android.app.Activity
                if (activity is com.ss.android.ugc.aweme.account.login.authorize.AuthorizeActivity || activity is com.ss.android.ugc.aweme.account.login.authorize.AuthorizeNewActivity) {
                    activity.finish()
                }
            }

            16 -> {
                if (requestCode == 1) {
                    if (resultCode == 1) {
                        val nujPushService = pluggableSpi(INUJPushService::class.java)
                        if (nujPushService != null) {
                            nujPushService.syncPushState()
                        }
                        val listener = NujCenter.journeyListener
                        if (listener != null) {
                            listener.complete()
                        }
                        return
                    }
                } else if (requestCode != 1) {
                    return
                }
                if (resultCode == 4) {
                    (fragment as OneTapLoginStep).dismiss()
                }
            }

            17 -> {
                if (resultCode != 1) {
                    val origin = fragment as FlowCallbackHolder
                    val cb = origin.callback
                    cb?.onFail()
                    origin.callback = null
                } else {
                    val origin = fragment as FlowCallbackHolder
                    val loginState = LoginState.LOGGEDIN
                    if (loginState == LoginState.CANCELLED) {
                        val cb = origin.callback
                        cb?.onFail()
                    } else {
                        val cb = origin.callback
                        cb?.onSuccess()
                    }
                    origin.callback = null
                }
            }

            18 -> {
                val fromBundle = fragment as Bundle
                if (resultCode == 1) {
                    fromBundle.putBoolean("should_force_logout", true)
                    if (data !is Bundle || !(data as BaseBundle).getBoolean("ocl_checkbox_checked")) {
                        LoginWrapper.get().logoutWithLoadingIndicator(
                            "user_logout",
                            "user_logout", fromBundle, null
                        )
                    } else {
                        val service = com.ss.android.ugc.aweme.framework.services.ServiceManager.get()
                            .getService(IOneClickLoginService::class.java)
                        service.launchAuthorization(
                            EnterAction.LOGOUT, "settings_page", "logout_page",
                            AObjectS388S0100000_27(fromBundle, 27),
                            AObjectS355S0100000_27(fromBundle, 17)
                        )
                    }
                }
            }

            19 -> {
                if (requestCode == LoginScene.VERIFY.getValue() && resultCode == 1) {
                    (fragment as ActionCallback44).onConfirm()
                } else {
                    (fragment as ActionCallback44).onCancel()
                }
            }

            20 -> {
                if (resultCode != 1) {
                    val origin = fragment as FlowCallbackHolderB
                    val cb = origin.callback
                    cb?.onFail()
                    origin.callback = null
                } else {
                    val origin = fragment as FlowCallbackHolderB
                    val loginState = LoginState.LOGGEDIN
                    if (loginState == LoginState.CANCELLED) {
                        val cb = origin.callback
                        cb?.onFail()
                    } else {
                        val cb = origin.callback
                        cb?.onSuccess()
                    }
                    origin.callback = null
                }
            }

            21 -> {
                if (requestCode == 1 && resultCode == 1) {
                    val keva: Keva = AccountKeva.keva
                    UserIdStore.save((fragment as IAccountUserService).getCurUserId())
                }
            }

            22 -> {
                if (resultCode == 1) {
                    (fragment as () -> Unit).invoke()
                }
            }

            23 -> {
                if (requestCode == 1 && resultCode == 1) {
                    val loginSettings = ConsentFlowState.DEFAULT_STATE
                    val consentSetting = ConsentSettings.get()
                    if (consentSetting.isConsentRequired()) {
                        val consentMgr = ConsentController.instance
                        val hostActivity = (fragment as LoginAndConsentAssem).hostActivity
                        consentMgr.showConsent(hostActivity, true, false, false, false, false, false, null)
                    }
                } else if (requestCode == 1) {
                    if (resultCode == 2) {
                        val mandatoryLoginService = (fragment as LoginAndConsentAssem).mandatoryLoginService.value
                        if (mandatoryLoginService != null) {
                            mandatoryLoginService.skipLoginForTest()
                        }
                    }
                }
                val playerManagerService = pluggableSpi(IPlayerManagerService::class.java)
                if (playerManagerService != null) {
                    playerManagerService.initialize()
                    playerManagerService.startPlayback()
                } else {
                    val videoPlayerComponent = PlayerHolder4.INSTANCE.playerRef?.get() as VideoViewComponent?
                    if (videoPlayerComponent != null) {
                        videoPlayerComponent.resume()
                    }
                }
            }

            24 -> {
                if (resultCode == 1) {
                    val activity = (fragment as BindEmailFragment).activity
                    if (activity is CommonFlowActivity) {
                        activity.completeStep(requestCode, null)
                    }
                }
            }

            25 -> {
                if (resultCode == 1) {
                    (fragment as RecoveryPasskeyUpsellFragment).deliverResult(Bundle())
                }
            }

            26 -> {
                if (resultCode == 1) {
                    (fragment as RecoveryPasskeyUpsellFragment).deliverResult(Bundle())
                }
            }

            27 -> {
                if (resultCode == 1) {
                    (fragment as PasskeyManagementViewModel).setState(AFwS262S0000000_27.`get$arr$`(438))
                }
            }

            28 -> {
                if (resultCode == 1) {
                    (fragment as PasskeyManagementViewModel).setState(AFwS262S0000000_27.`get$arr$`(439))
                }
            }

            29 -> {
                if (resultCode == 1) {
                    val extras = Bundle()
                    putPair("platform", "phone", extras)
                    if (data is TicketResult) {
                        val json = JSONObject((data as TicketResult).json)
                        val ticket = json.optString("ticket", "")
                        PhoneLoginHelper.putTicket(extras, ticket)
                    }
                    val activity = (fragment as ChangeEmailFragment).activity
                    if (activity is CommonFlowActivity) {
                        activity.completeStep(requestCode, extras)
                    }
                }
            }

            30 -> {
                if (resultCode == 1) {
                    val extras = Bundle()
                    putPair("platform", "phone", extras)
                    val json = JSONObject((data as TicketResult).json)
                    val ticket = json.optString("ticket", "")
                    PhoneLoginHelper.putTicket(extras, ticket)
                    val activity = (fragment as ConfirmEmailFragment).activity
                    if (activity is CommonFlowActivity) {
                        activity.completeStep(requestCode, extras)
                    }
                }
            }

            31 -> {
                if (resultCode == 1) {
                    val startFlowFragment = fragment as VerifyEmailCodeFragment
                    val finalData = startFlowFragment.arguments
                    startFlowFragment.deliverResult(finalData ?: Bundle())
                }
            }
        }
    }
}
