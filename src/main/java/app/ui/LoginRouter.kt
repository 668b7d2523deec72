/*
 * Starts third-party login. buildLoginIntent either shows a no-support dialog, opens a platform
 * route, or returns an intent for the login activity whose extras come from LoginContextInfo:
 * enter_from from getAppId, enter_method from getUserId, login_panel_type from getToken, and
 * enter_type from getSessionId. A null return means the flow was already handled.
 * reportAuthPageShow reads those extras back under the same keys, logs an auth page event, records
 * the auth time and launches the intent, or dismisses the authorize popup when there is no intent.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.bytedance.poplayer.core.PopupManager
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.IAccountLoginMethodsService
import com.ss.android.ugc.aweme.app.services.IFeed0VVManagerService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

/**
 * Builds third-party login intents and reports the related auth events.
 */
object LoginRouter {

    fun buildLoginIntent(
        activity: Activity,
        skipOuterDialog: Boolean,
        platform: String?,
        loginInfo: LoginContextInfo
    ): Intent? {
        // When multi-account login is enabled, the platform-info path is skipped entirely; a
        // missing service counts as disabled.
        val isSupportMultiAccount: Boolean =
            pluggableSpi(IAccountLoginMethodsService::class.java)?.isEnabled ?: false

        val thirdPlatformInfo = if (!isSupportMultiAccount) {
            val enterFrom = loginInfo.getAppId()
            loginInfo.getUserId()

            val sessionId = loginInfo.getSessionId()

            // A null or empty platform yields no platform info, and so does info that fails
            // isValid; either way the flow falls through to building the intent.
            if (TextUtils.isEmpty(platform) || platform == null) {
                null
            } else {
                LoginPlatformInfo(platform, enterFrom ?: "", sessionId, skipOuterDialog).takeIf { it.isValid() }
            }
        } else {
            null
        }

        if (thirdPlatformInfo != null) {
            // Both the confirm-dialog branch and the route branch return null, so the caller gets
            // no intent whenever platform info exists.
            if (thirdPlatformInfo.needConfirm == true) {
                // Building dialog
                val platformConfig = thirdPlatformInfo.platformConfig
                // For example, platform "Facebook" with enterMethod "history_login" gives
                // "click_historic_facebook_no_support", otherwise "click_facebook_no_support".
                val enterMethod = if (thirdPlatformInfo.enterMethod == "history_login") {
                    "click_historic_${thirdPlatformInfo.platform.lowercase()}_no_support"
                } else {
                    "click_${thirdPlatformInfo.platform.lowercase()}_no_support"
                }
                val builder = AlertDialogBuilder(activity)
                builder.setTitle2(platformConfig?.confirmConfig?.title ?: "")
                // Each "%s" in the body is replaced by the platform in lowercase with its first
                // letter capitalised, so "FACEBOOK" becomes "Facebook"; a missing body gives an
                // empty message.
                builder.setMessage(platformConfig?.confirmConfig?.body?.replace(
                    "%s",
                    thirdPlatformInfo.platform.lowercase().replaceFirstChar { it.uppercase() })
                    ?: "")
                // Only a true result from the dialog opens the external webview with the confirm
                // URL, which is empty if the config lacks one.
                builder.bind {
                    if (it) {
                        LoginPageRouter.openExternalWebview(
                            activity = activity,
                            url = platformConfig?.confirmConfig?.url ?: "",
                            eventType = "no_support",
                            alertTitle = platformConfig?.confirmConfig?.title,
                            hideBackBtn = false,
                            platInfo = thirdPlatformInfo,
                            enterMethod = enterMethod,
                        ) {}
                    }
                }
                DialogShower3(builder).show()
                // The comparison ignores case; Instagram logs account_recover_notify, and every
                // other platform logs 3p_no_support_popup_show with the enter method.
                if ("instagram".lowercase() == thirdPlatformInfo.platform.lowercase()) {
                    val recoverEvent = EventMapBuilder().apply {
                        putString("enter_from", thirdPlatformInfo.enterFrom)
                        putString("platform", thirdPlatformInfo.platform)
                    }
                    EventLogger.logEvent("account_recover_notify", recoverEvent.map)
                } else {
                    val noSupportEvent = EventMapBuilder().apply {
                        putString("enter_from", thirdPlatformInfo.enterFrom)
                        putString("enter_method", enterMethod)
                        putString("platform", thirdPlatformInfo.platform)
                    }
                    EventLogger.logEvent("3p_no_support_popup_show", noSupportEvent.map)
                }
                return null
            } else {
                SmartRouter.buildRoute(activity, thirdPlatformInfo.routeUrl).open()
                return null
            }
        }

        // google_onetap and passkey are excluded from login tracking; a null platform is still
        // tracked.
        if (platform != "google_onetap" && platform != "passkey") {
            LoginTracker.trackLogin(null, platform, loginInfo, false, null)
        }

        // The feed service is notified of the login submit only when it is available.
        ServiceLocator.getService(IFeed0VVManagerService::class.java)?.let { feedLiteV2Service ->
            "Mob.Event.LOGIN_SUBMIT_$platform"
            feedLiteV2Service.onLoginSubmit()
            feedLiteV2Service.setLoginType("LOGIN")
        }

        // Extras from loginInfo are copied first, so the explicit putExtra calls after them
        // override any same-named keys.
        return Intent(activity, LoginPageRouter.getLoginActivityClass())
            .also {
                loginInfo.getExtras()?.let { extras ->
                    it.putExtras(extras)
                }
            }
            .putExtra("platform", platform)
            .putExtra("enter_from", loginInfo.getAppId())
            .putExtra("enter_method", loginInfo.getUserId())
            .putExtra("login_panel_type", loginInfo.getToken())
            .putExtra("enter_type", loginInfo.getSessionId())
            .also {
                // The platform choice is logged after the intent is fully built, using the same
                // app-id and user-id values as the extras.
                val enterFrom = loginInfo.getAppId()
                val enterMethod = loginInfo.getUserId()

                val chooseEvent = EventMapBuilder().apply {
                    putString("enter_method", enterMethod)
                    putString("enter_from", enterFrom)
                    putString("platform", platform)
                    putInt(1, "_perf_monitor")
                }
                EventLogger.logEvent("login_choose_platform", chooseEvent.map)
            }
    }

    fun reportAuthPageShow(
        hostActivity: HostActivity,
        intent: Intent?,
        fragment: Fragment?
    ) {
        // Each extra is read in its own try, so a failure on one key blanks only that value; a
        // null intent gives empty strings for all four.
        val platform = try {
            intent?.getStringExtra("platform") ?: ""
        } catch (e: Exception) {
            ""
        }
        val enterMethod = try {
            intent?.getStringExtra("enter_method") ?: ""
        } catch (e: Exception) {
            ""
        }
        val enterFrom = try {
            intent?.getStringExtra("enter_from") ?: ""
        } catch (e: Exception) {
            ""
        }
        val loginPanelType = try {
            intent?.getStringExtra("login_panel_type") ?: ""
        } catch (e: Exception) {
            ""
        }
        val authPageEvent = EventMapBuilder().apply {
            putString("platform", platform)
            putString("enter_method", enterMethod)
            putString("enter_from", enterFrom)
            putString("login_panel_type", loginPanelType)
        }
        EventLogger.logEvent("3p_auth_page_show", authPageEvent.map)

        // The event above is logged even with a null intent, which only dismisses AuthorizePopup.
        if (intent != null) {
            LoginTimeTracker.lastAuthTime = System.currentTimeMillis()
            fragment?.let {
                val activity: HostActivity = it.requireActivity()
                // Platforms in AuthPlatformList go through openAuthorize with the fragment's
                // activity. Others record a start time under "authorize" and start the intent for
                // result with request code 1001.
                if (AuthPlatformList.platforms.contains(platform)) {
                    LoginPageRouter.openAuthorize(activity, intent, platform)
                } else {
                    AuthorizeIntentTracker.startTimes.put("authorize", SystemClock.elapsedRealtime())
                    FragmentStartHelper.prepare(intent, it)
                    SensitiveApiCaller.startActivityForResult(
                        it, intent, 1001,
                        ApiCallContext(
                            "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOurYJDb0ibECfF1owskw7ZzjpAkGL23W6ZUpSsOMbBq/TuSENdRhpJwjoadQ5/D",
                            null
                        )
                    )
                }
            } ?: run {
                // Without a fragment, authorisation is opened from the host activity.
                LoginPageRouter.openAuthorize(hostActivity, intent, platform)
            }
        } else {
            PopupManager.dismiss(AuthorizePopup::class.java)
        }

    }

}
