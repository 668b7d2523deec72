/*
 * Base for login and sign-up panels that keep their state in a SignupViewModel taken from the host
 * activity. The panel starts passkey and one-tap credential flows, sets up the title-bar back,
 * close and help icons, and reports login_notify and close events. onCreate initialises the
 * account service, lays the window out edge to edge, then calls updateNavigationIcon. The click
 * listeners set there route through onCloseClicked and, unless forceSplash is set, end in
 * callback.finishPanel. reportClickEvent builds parameters for the signup, login or the_one panel;
 * the first two hand off to the static sendLoginNotify. Subclasses supply loginExtras, which is
 * attached to both credential-flow requests.
 */
package app.ui

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.bytedance.ies.foundation.activity.BaseActivity
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.ICredentialManagerService
import com.ss.android.ugc.aweme.IPrevLoginPlatformService
import com.ss.android.ugc.aweme.IUnifiedAccountSdkConfigService
import com.ss.android.ugc.aweme.account.login.auth.SignupViewModel
import com.ss.android.ugc.aweme.account.login.model.TPLoginMethod
import com.ss.android.ugc.aweme.account.model.BaseLoginMethod
import com.ss.android.ugc.aweme.account.oneclicklogin.IOneClickLoginService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.journey.INewUserJourneyService
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference
import java.util.Locale
import org.json.JSONException

/** 登录面板基类。 */
abstract class BaseLoginPanel(
    val activity: BaseActivity,
    val callback: LoginPanelCallback,
) : LoginConfig3 {

    /**
     * SignupViewModel.obtain runs only on the first read of signupViewModel, so building a panel
     * touches no view-model state; every later read returns the same instance.
     */
    val signupViewModelHolder: Lazy<SignupViewModel> = lazy { SignupViewModel.obtain(activity) }
    val signupViewModel: SignupViewModel
        get() = signupViewModelHolder.value

    /**
     * Keys do not all match the property they hold: is_fullscreen stores isNewUserJourneyEnabled,
     * is_expandable_dialog stores isSignupFlowFromSplash, channel stores atName and enter_type
     * stores signupSource. Whatever restores this state must read these exact keys.
     */
    fun saveState(outState: Bundle) {
        outState.putBoolean("is_from_new_user_journey", signupViewModel.isFromNewUserJourney)
        outState.putBoolean("age_gate_block", signupViewModel.ageGateBlock.value)
        outState.putBoolean("is_fullscreen", signupViewModel.isNewUserJourneyEnabled)
        outState.putBoolean("is_expandable_dialog", signupViewModel.isSignupFlowFromSplash)

        outState.putStringArg("enter_from", signupViewModel.enterFrom)
        outState.putStringArg("channel", signupViewModel.atName.value)
        outState.putStringArg("enter_method", signupViewModel.enterMethod)
        outState.putStringArg("enter_type", signupViewModel.signupSource)
    }

    /**
     * Called afresh for each credential flow; the returned bundle becomes the last field of the
     * LoginInfo sent with the request.
     */
    abstract fun loginExtras(): Bundle

    /**
     * Returns at once when credential login is skipped. Otherwise mode and login type are chosen
     * together from hasCredential: true gives PASSKEY_AND_GOOGLE_ONETAP with
     * "passkey_google_onetap", false gives PASSKEY with "passkey_login". The trigger is always
     * "click_login".
     */
    final override fun loginWithPasskey() {
        if (signupViewModel.isCredentialLoginSkipped) return

        val service = ServiceManager.get().getService(ICredentialManagerService::class.java)
        val credentialMode =
            if (service.hasCredential()) CredentialMode.PASSKEY_AND_GOOGLE_ONETAP else CredentialMode.PASSKEY
        service.startCredentialFlow(
            activity,
            credentialMode,
            LoginInfo(
                signupViewModel.enterFrom,
                signupViewModel.enterMethod,
                "click_login",
                if (service.hasCredential()) "passkey_google_onetap" else "passkey_login",
                "",
                loginExtras(),
            ),
            null,
        )
    }

    final override fun tryGoogleOneTap() {
        // Eligibility is checked against a weak reference, while the flow itself is started with
        // the activity directly.
        val activityWrapper = WeakReference(activity)
        // Both checks must pass: eligibility for the current enter method and a store region equal
        // to "US". The literal is on the left, so a null region compares false instead of
        // throwing.
        if (OneTapEligibility.isEligible(signupViewModel.enterMethod, activityWrapper) &&
            "US" == ServiceManager.get().getService(IAccountService::class.java).storeRegionUpperCase
        ) {
            GoogleOneTapTracker.logGoogleOneTapEvent(
                signupViewModel.enterFrom,
                signupViewModel.enterMethod,
            )
            // pluggableSpi is null-checked with ?., so when it yields null no flow starts and no
            // error is raised, although the tracker event above has already been logged. The
            // trigger here is "auto_pop" rather than a click.
            pluggableSpi(ICredentialManagerService::class.java)?.startCredentialFlow(
                activity,
                CredentialMode.GOOGLE_ONETAP,
                LoginInfo(
                    signupViewModel.enterFrom,
                    signupViewModel.enterMethod,
                    "auto_pop",
                    "google_onetap",
                    "",
                    loginExtras(),
                ),
                null,
            )
        }
    }

    // --- 事件上报 ---

    /** 上报登录面板展示事件 */
    fun reportClickEvent(panelType: String) {
        // A non-empty signupSource always wins. Otherwise "signup" gives click_sign_up, "login"
        // gives click_login, and any other panelType, including "the_one", gives oneclick_login.
        // The the_one branch does not use this value and reports enter_type click_login itself.
        val enterType = if (signupViewModel.signupSource.isNotEmpty())
            signupViewModel.signupSource
        else if (panelType == "signup") "click_sign_up"
        else if (panelType == "login") "click_login"
        else "oneclick_login"

        // A panelType matching none of the three branches reports nothing.
        when (panelType) {
            "signup" -> {
                // Extras come from panelBundle. A fresh LinkedHashMap stands in when none are
                // returned, so the puts below always have a map to write to.
                val params: MutableMap<String, Any?> =
                    LoginTracker.getExtraParams(signupViewModel.panelBundle) ?: LinkedHashMap()
                // force_login_trigger is added only when the trigger text is non-empty.
                if (!TextUtils.isEmpty(signupViewModel.forceLoginTrigger.value)) {
                    params["force_login_trigger"] = signupViewModel.forceLoginTrigger.value
                }
                // is_skippable is 1 when one-click login is enabled in the view model, else 0.
                params["is_skippable"] = if (signupViewModel.isOclEnabled) 1 else 0
                // enter_type is written into panelBundle before that same bundle is passed as
                // args, so the bundle parameters added at the end of sendLoginNotify include it.
                signupViewModel.panelBundle.putStringArg("enter_type", enterType)
                val enterFrom = signupViewModel.enterFrom
                val enterMethod = signupViewModel.enterMethod
                val channel = signupViewModel.panelBundle.getString("channel") ?: ""
                val signupItems = signupViewModel.signupItems
                // Items at indices up to this value are reported as shown (1) by sendLoginNotify;
                // the rest are reported 0.
                val lastShownIndex = getLastShownIndex(true)
                val anchorId = signupViewModel.anchorId.value
                val atEmoteList = signupViewModel.atEmoteList.value
                val signupMode = signupViewModel.signupMode
                val arguments = signupViewModel.panelBundle
                val isFullScreen2 = signupViewModel.isNewUserJourneyEnabled
                // proactive_design_type falls back to an empty string when the live value is null.
                val proactiveDesignType = signupViewModel.cancelableOnTouchOutside.value ?: ""
                sendLoginNotify(
                    enterFrom, enterMethod, enterType, channel, params, signupItems,
                    lastShownIndex, anchorId, atEmoteList, signupMode, arguments, isFullScreen2, proactiveDesignType,
                )
            }

            "login" -> {
                // Unlike the signup branch, extras, channel and args come from signupArgs, yet
                // enter_type is still written into panelBundle.
                val params: MutableMap<String, Any?> =
                    LoginTracker.getExtraParams(signupViewModel.signupArgs) ?: LinkedHashMap()
                if (!TextUtils.isEmpty(signupViewModel.forceLoginTrigger.value)) {
                    params["force_login_trigger"] = signupViewModel.forceLoginTrigger.value
                }
                params["is_skippable"] = if (signupViewModel.isOclEnabled) 1 else 0
                signupViewModel.panelBundle.putStringArg("enter_type", enterType)
                val enterFrom = signupViewModel.enterFrom
                val enterMethod = signupViewModel.enterMethod
                val channel = signupViewModel.signupArgs.getString("channel") ?: ""
                val loginItems = signupViewModel.loginItems
                // size - 1 marks every login item as shown. For example, 3 items give 2, so
                // indices 0..2 each report 1. An empty list gives -1, and the loop in
                // sendLoginNotify does not run.
                val lastShownIndex = signupViewModel.loginItems.size - 1
                val anchorId = signupViewModel.anchorId.value
                val atEmoteList = signupViewModel.atEmoteList.value
                val loginPanelType = signupViewModel.signupMode
                val args = signupViewModel.signupArgs
                sendLoginNotify(
                    enterFrom, enterMethod, enterType, channel, params, loginItems,
                    lastShownIndex, anchorId, atEmoteList, loginPanelType, args,
                    signupViewModel.isNewUserJourneyEnabled,
                    signupViewModel.cancelableOnTouchOutside.value ?: "",
                )
            }

            "the_one" -> {
                // Built with Bundle's copy constructor, so adding enter_method below leaves the
                // view model's emojiTab bundle unchanged.
                val bundle = Bundle(signupViewModel.emojiTab.value)
                bundle.putStringArg("enter_method", signupViewModel.enterMethod)
                val params: MutableMap<String, Any?> = LoginTracker.getExtraParams(bundle) ?: LinkedHashMap()

                val crossPlatformLoginService = ServiceManager.get().getService(IOneClickLoginService::class.java)
                // acct_shown is the number of available one-click login methods, counted before
                // any type lookup can fail.
                val availableLoginMethods = ArrayList(
                    crossPlatformLoginService.getAvailableLoginMethods(null),
                )
                params["acct_shown"] = availableLoginMethods.size
                // Both values come from OneClickLoginCache and are sent as they are.
                params["acct_shown_ocl"] = OneClickLoginCache.oneClickLastErrorCode
                params["acct_shown_hist"] = OneClickLoginCache.oneClickErrcodeCount

                val platformNames = HashSet<String>()
                val loginMethodCount = availableLoginMethods.size
                // Each method is mapped to a type name. If one lookup throws JSONException, the
                // error is logged and the loop moves on, so that platform is simply missing from
                // platformNames. The HashSet collapses methods that share a type.
                for (i in 0 until loginMethodCount) {
                    try {
                        platformNames.add(
                            LoginMethodUtils.getLoginMethodType(
                                ListProtector.get(availableLoginMethods, i) as BaseLoginMethod,
                            ),
                        )
                    } catch (e: JSONException) {
                        e.logError()
                    }
                }
                // True when any phone, SMS, email or handle type name was collected.
                val hasPhoneEmail = platformNames.contains("email") ||
                    platformNames.contains("sms_verification") ||
                    platformNames.contains("sms_verification") ||
                    platformNames.contains("phone") ||
                    platformNames.contains("handle")

                val notifyParams = EventParams20()
                val enterMethod = bundle.getString("enter_method", "") ?: ""
                bundle.getString("enter_from", "")
                // Each ItemRef constant adds one flag. Its name is lowercased with Locale.ENGLISH
                // so the key does not depend on the device locale. For example, a constant named
                // Phone yields phone_is_show, set to 1 only when "phone" is among the collected
                // type names.
                for (config in ItemRef.values()) {
                    val platformName = config.name.lowercase(Locale.ENGLISH)
                    // EventParams20.putInt takes the value first and the key second.
                    notifyParams.putInt(if (platformNames.contains(platformName)) 1 else 0, "${platformName}_is_show")
                }
                notifyParams.putInt(if (hasPhoneEmail) 1 else 0, "phone_email_show")
                notifyParams.putNullableString("enter_method", enterMethod)
                notifyParams.putNullableString("enter_from", bundle.getString("enter_from", "") ?: "")
                notifyParams.putNullableString("enter_type", "click_login")
                notifyParams.putNullableString(
                    "login_panel_type",
                    bundle.getString("login_panel_type", "") ?: "",
                )
                notifyParams.putNullableString(
                    "channel",
                    bundle.getString("channel", "") ?: "",
                )
                // Fixed values: this panel always reports -1 and 0 for the express-login fields.
                notifyParams.putInt(-1, "is_from_express_login")
                notifyParams.putInt(0, "is_express_login")
                // Mirrors the previous-platform block in sendLoginNotify, but uses getService for
                // each call instead of one null-checked pluggableSpi.
                notifyParams.putNullableString(
                    "prev_login_platform",
                    ServiceManager.get().getService(IPrevLoginPlatformService::class.java)
                        .platform.value,
                )
                notifyParams.putInt(
                    ServiceManager.get().getService(IPrevLoginPlatformService::class.java).getEncouragedPlatform(),
                    "encouraged_platform",
                )
                // is_plugin_did_ab_recv is written only when the previous platform is logged in;
                // otherwise the key is absent.
                if (ServiceManager.get().getService(IPrevLoginPlatformService::class.java).isPlatformLoggedIn()) {
                    notifyParams.putInt(
                        ServiceManager.get().getService(IPrevLoginPlatformService::class.java).getPlatformCount(),
                        "is_plugin_did_ab_recv",
                    )
                }
                // When the new-user-journey service is absent, this key is left out, whereas
                // sendLoginNotify writes 0 in that case.
                if (pluggableSpi(INewUserJourneyService::class.java) != null) {
                    notifyParams.putInt(
                        if (AgeGateCacheProvider.config.cache().isCopywriteShown(enterMethod)) 1 else 0,
                        "is_forced_login_copywrite_show",
                    )
                }
                // Extras go in first, then common parameters. The event name is the same
                // login_notify used by sendLoginNotify.
                LoginTracker.addExtraParams(notifyParams, params)
                LoginTracker.addCommonParams(notifyParams)
                EventLogger13.trackEventAll("login_notify", notifyParams.params)
                EventReporter36.report("login_notify", null, null, null)
            }
        }
    }

    /** 上报一键登录事件 */
    fun reportOneClickEvent(type: String) {
        // Nothing is tracked when one-click login is unavailable.
        if (!isOneClickLoginAvailable()) return

        val iconView = activity.findViewById<View>(R.id.x2w)
        val loginMethodCount = ServiceManager.get().getService(IOneClickLoginService::class.java)
            .getAvailableLoginMethods(null).size

        // The view x2w decides which tracker call is used: it must be found and have visibility 0
        // for trackLoginClick. Otherwise the detail variant gets the same method count and type.
        if (iconView != null && iconView.visibility == 0) {
            ClickTracker6.trackLoginClick(loginMethodCount, type, null, null)
        } else {
            ClickTracker6.trackLoginClickDetail(loginMethodCount, null, null, type, null, null)
        }
    }

    /**
     * Logs close_login_notify with the elapsed duration. It then always reports a one-click
     * "click_close", whatever exitMethod is. With the new-user journey enabled, an extra exit
     * event with exit_method "skip" follows. Back-icon listeners pass forceSplash true and call
     * activity.onBackPressed themselves. Close listeners pass false, so the panel finishes through
     * callback.finishPanel.
     */
    fun onCloseClicked(exitMethod: String, forceSplash: Boolean) {
        val params = EventParams20()
        params.putString("enter_method", signupViewModel.enterMethod)
        params.putString("enter_from", signupViewModel.enterFrom)
        params.putString("exit_method", exitMethod)
        params.putString("group_id", signupViewModel.anchorId.value)
        params.putString("login_panel_type", signupViewModel.signupMode)
        params.putLong("duration", signupViewModel.elapsedTime)
        if (signupViewModel.enterFrom == "age_gate_page") {
            params.putNullableString("exit_to", "back_to_age_gate")
        }
        // exit_to is added only when the panel was entered from age_gate_page.
        EventLogger13.trackEventAll("close_login_notify", params.params)
        reportOneClickEvent("click_close")
        if (signupViewModel.isNewUserJourneyEnabled) {
            val exitParams = EventParams20()
            exitParams.putString("enter_method", signupViewModel.enterMethod)
            exitParams.putString("enter_from", signupViewModel.enterFrom)
            exitParams.putString("exit_method", "skip")
            EventLogger13.trackEventAll("exit_cold_launch_login_notify", exitParams.params)
        }
        if (forceSplash) {
            return
        }
        callback.finishPanel()
    }

    // --- 工具方法 ---

    fun hasBackStackEntries(): Boolean {
        // Returns false both when the activity is not a HostActivity and when it has no back-stack
        // entries.
        val hostActivity = activity as? HostActivity
        val fragmentManager = hostActivity?.supportFragmentManager
        return fragmentManager != null && fragmentManager.backStackEntryCount > 0
    }

    /**
     * Without one-click login, every callback and icon is null-checked. The close slot becomes a
     * help button, and the back slot becomes a chevron when there is back stack under the feature
     * gate, or when one-click login is unavailable but another method is. Otherwise the back slot
     * gets visibility 8. With one-click login enabled, the branches below use !!, so a null
     * signupCallback or icon throws.
     */
    fun updateNavigationIcon() {
        if (!signupViewModel.isOclEnabled) {
            val signupCallback = signupViewModel.signupCallback
            if (signupCallback != null) {
                val closeIcon = signupCallback.closeIcon
                if (closeIcon != null) {
                    setupIconButton(closeIcon)
                }
            }
            if (FeatureGateUpsilon.isEnabled() && hasBackStackEntries()) {
                val backCallback = signupViewModel.signupCallback
                if (backCallback != null) {
                    val backIcon = backCallback.backIcon
                    if (backIcon != null) {
                        backIcon.setIconClickListener(
                            View.OnClickListener {
                                onCloseClicked("click_back", true)
                                activity.onBackPressed()
                            },
                        )
                        backIcon.setTuxIcon(
                            IconDrawableBuilder().apply {
                                iconRes = R.raw.icon_chevron_left_offset_ltr
                                tintRes = R.attr.a0r
                            },
                        )
                        backIcon.setIconVisibility(0)
                    }
                }
                return
            }
            val crossPlatformLoginService = ServiceManager.get().getService(IOneClickLoginService::class.java)
            if (!isOneClickLoginAvailable() && crossPlatformLoginService.isLoginMethodAvailable(null)) {
                val backCallback = signupViewModel.signupCallback
                if (backCallback != null) {
                    val backIcon = backCallback.backIcon
                    if (backIcon != null) {
                        backIcon.setIconClickListener(
                            View.OnClickListener {
                                onCloseClicked("click_back", true)
                                activity.onBackPressed()
                            },
                        )
                        backIcon.setTuxIcon(
                            IconDrawableBuilder().apply {
                                iconRes = R.raw.icon_chevron_left_offset_ltr
                                tintRes = R.attr.a0r
                            },
                        )
                        backIcon.setIconVisibility(0)
                    }
                }
                return
            }
            val hideCallback = signupViewModel.signupCallback
            if (hideCallback != null) {
                val backIcon = hideCallback.backIcon
                if (backIcon != null) {
                    backIcon.setIconVisibility(8)
                }
            }
            return
        }
        // 新用户旅程：标题栏作为关闭入口
        if (signupViewModel.isFromNewUserJourney && !signupViewModel.skipFlow.value) {
            setupIconButton(signupViewModel.signupCallback!!.backIcon)
            if (signupViewModel.signupStyle.value == 1 || signupViewModel.signupStyle.value == 0) {
                signupViewModel.signupCallback!!.titleView.setTextVisibility(0)
            }
            if (signupViewModel.isRevampPageShown) {
                signupViewModel.signupCallback!!.titleView.setTextColorRes(R.attr.a0r)
            }
            signupViewModel.signupCallback!!.titleView.setTextClickListener(
                View.OnClickListener { onCloseClicked("click_close", false) },
            )
            return
        }
        // With back stack under the feature gate, the back slot gets a chevron that pops the
        // stack, and the close slot becomes the help button.
        if (FeatureGateUpsilon.isEnabled() && hasBackStackEntries()) {
            val backIcon = signupViewModel.signupCallback!!.backIcon
            backIcon.setIconClickListener(
                View.OnClickListener {
                    onCloseClicked("click_back", true)
                    activity.onBackPressed()
                },
            )
            backIcon.setTuxIcon(
                IconDrawableBuilder().apply {
                    iconRes = R.raw.icon_chevron_left_offset_ltr
                    tintRes = R.attr.a0r
                },
            )
            backIcon.setIconVisibility(0)
            setupIconButton(signupViewModel.signupCallback!!.closeIcon)
            return
        }
        // Default layout: the close slot shows an X mark that closes the panel, and the back slot
        // becomes the help button.
        val closeIcon = signupViewModel.signupCallback!!.closeIcon
        closeIcon.setIconClickListener(
            View.OnClickListener { onCloseClicked("click_close", false) },
        )
        closeIcon.setTuxIcon(
            IconDrawableBuilder().apply {
                iconRes = R.raw.icon_x_mark
                tintRes = R.attr.a0r
            },
        )
        closeIcon.setIconVisibility(0)
        closeIcon.contentDescription = closeIcon.context.getString(R.string.bx9)
        setupIconButton(signupViewModel.signupCallback!!.backIcon)
    }

    /**
     * With the feature gate on, the disclaimer text is read from the unified login config, falling
     * back to an empty string when any part of the chain is null. Empty text gives the icon
     * visibility 8 and returns before any icon is set. Non-empty text makes a tap show the
     * disclaimer dialog. With the gate off, a tap opens the help page. Both paths then set the
     * same question-mark icon, tint and description.
     */
    fun setupIconButton(iconView: TuxIconView) {
        if (FeatureGateUpsilon.isEnabled()) {
            val disclaimerText = pluggableSpi(IUnifiedAccountSdkConfigService::class.java)
                ?.getUnifiedLoginPanelConfig(activity)
                ?.commonConfig?.disclaimerText ?: ""
            // 没有免责声明文案时隐藏图标
            if (disclaimerText.isEmpty()) {
                iconView.setIconVisibility(8)
                return
            }
            iconView.setIconClickListener(
                View.OnClickListener { callback.showDisclaimerDialog(disclaimerText) },
            )
        } else {
            iconView.setIconClickListener(
                View.OnClickListener { callback.openHelpPage() },
            )
        }
        iconView.setIconRes(R.raw.icon_question_mark_circle_ltr)
        iconView.setTintColorRes(R.attr.a0r)
        iconView.setIconVisibility(0)
        iconView.contentDescription = iconView.context.getString(R.string.b4c)
    }

    /**
     * Order matters: account init and window setup run before updateNavigationIcon wires the
     * icons. API 30 and above turn off decor fitting; older versions set the deprecated
     * systemUiVisibility flag instead.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ServiceManager.get().getService(IAccountService::class.java).tryInit()
        activity.activityConfiguration { window ->
            if (Build.VERSION.SDK_INT >= 30) {
                window.setDecorFitsSystemWindows(false)
            } else {
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility = 256
            }
        }
        updateNavigationIcon()
    }

    companion object {
        /** 上报 `login_notify` 事件。 */
        @JvmStatic
        fun sendLoginNotify(
            enterFrom: String,
            enterMethod: String,
            enterType: String,
            channel: String,
            extraParams: Map<String, Any?>?,
            selectedFlows: List<LoginItem>,
            lastShownIndex: Int,
            anchorId: String?,
            atEmoteList: String?,
            loginPanelType: String?,
            args: Bundle,
            isFullScreen: Boolean,
            proactiveDesignType: String,
        ) {
            // Builds and sends login_notify for the signup and login panels; the_one builds its
            // own parameters inline.
            val params = EventParams20()
            params.putString("enter_method", enterMethod)
            params.putString("enter_from", enterFrom)
            // _perf_monitor is always 1.
            params.putInt(1, "_perf_monitor")
            params.putString("channel", channel)
            params.putString("enter_type", enterType)
            params.putNullableString("login_panel_type", loginPanelType)
            LoginTracker.addExtraParams(params, extraParams)
            // Each item's key gets 1 when its index is at most lastShownIndex, else 0. For
            // example, 4 items with lastShownIndex 1 report 1, 1, 0, 0.
            for (i in selectedFlows.indices) {
                if (i <= lastShownIndex) {
                    params.putInt(1, (ListProtector.get(selectedFlows, i) as LoginItem).key)
                } else {
                    params.putInt(0, (ListProtector.get(selectedFlows, i) as LoginItem).key)
                }
            }
            val loginMethod = LoginMethodCache.getCurrentLoginMethod()
            // Bundle.getInt yields 0 when login_last_time is missing.
            params.putInt(args.getInt("login_last_time"), "login_last_time")
            params.putString("nonpersonalized_mode_is_show", "0")
            // is_login is 1 only when the service, its account service and isLogin are all present
            // and true; a null at any step gives 0.
            val isLogin = pluggableSpi(IAccountService::class.java)?.accountService?.isLogin() == true
            params.putInt(if (isLogin) 1 else 0, "is_login")
            params.putNullableString("group_id", anchorId)
            params.putNullableString("author_id", atEmoteList)
            // A third-party method reports its platform; any other method reports the name of its
            // loginMethodName enum.
            val prevPlatformName =
                if (loginMethod is TPLoginMethod) loginMethod.platform else loginMethod.loginMethodName.name
            params.putNullableString("previous_login_method", prevPlatformName)

            // The whole previous-platform block is skipped when the service is absent, and
            // is_plugin_did_ab_recv still requires isPlatformLoggedIn.
            pluggableSpi(IPrevLoginPlatformService::class.java)?.let { prevLoginPlatformService ->
                params.putNullableString("prev_login_platform", prevLoginPlatformService.platform.value)
                params.putInt(prevLoginPlatformService.getEncouragedPlatform(), "encouraged_platform")
                if (prevLoginPlatformService.isPlatformLoggedIn()) {
                    params.putInt(prevLoginPlatformService.getPlatformCount(), "is_plugin_did_ab_recv")
                }
            }
            params.putInt(PersonalizedNujHelper.getPersonalizedNuj(), "is_in_personalized_nuj")
            // show_type is full_screen for the new-user-journey layout, else cover.
            params.putNullableString("show_type", if (isFullScreen) "full_screen" else "cover")
            val sdkName = args.getString("sdk_name", "")
            params.putNullableString("sdk_name", sdkName)
            params.putNullableString("sdk_version", args.getString("sdk_version", ""))
            params.putNullableString("proactive_design_type", proactiveDesignType)
            // Orientation setting 1 is reported as 3; any other value is reported as 1.
            params.putInt(
                if (AppConfigHolder5.config.abSettings().uiConfig().orientation() == 1) 3 else 1,
                "pad_interface_orientation",
            )
            LoginTracker.addCommonParams(params)
            // Reported as 0 when the journey service is missing or the copy was not shown for this
            // enter method.
            params.putInt(
                if (pluggableSpi(INewUserJourneyService::class.java) == null ||
                    !AgeGateCacheProvider.config.cache().isCopywriteShown(enterMethod)
                ) 0 else 1,
                "is_forced_login_copywrite_show",
            )
            // Bundle parameters are added last, after common parameters, just before the event is
            // logged and reported.
            LoginTracker.addBundleParams(params, args)
            EventLogger13.trackEventAll("login_notify", params.params)
            EventReporter36.report("login_notify", null, null, null)
        }
    }
}
