/*
 * A login panel keeps an ordered list of method labels ("the_one", "login", "signup"), shows them
 * as Compose tabs and maps the selected index back to a label. A selection from the tabs or from
 * onSelectionUpdated goes through resolveMethod and onMethodChosen and then into requestLogin,
 * where the requestSent flag lets a non-forced request go out only once. methodNames and
 * indexStore are shared state: populateMethods must run before any index is read, and
 * renderContent rebuilds the list while keeping the previous label selected. Back presses step
 * down through the tabs, and getMaxDisplayCount picks a display limit from layout state, services
 * and config.
 */
package app.ui

import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import com.bytedance.ies.foundation.activity.BaseActivity
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.IAccountLoginMethodsService
import com.ss.android.ugc.aweme.ICredentialManagerService
import com.ss.android.ugc.aweme.account.model.LoginMethodName
import com.ss.android.ugc.aweme.account.oneclicklogin.IOneClickLoginService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.loginplatform.LoginSignupConfig
import com.ss.android.ugc.tiktok.lite.R

class LoginHost(activity: BaseActivity, h: LoginPanelCallback) :
    BaseLoginPanel(activity, h) {

    val oneClickLoginLazy = LazyFactory.create { ServiceManager.get().getService(IOneClickLoginService::class.java) }
    val composeView = ComposeView(activity)
    /**
     * Set by a non-forced requestLogin or by markRequested; after that, only forced calls reach
     * the login flow.
     */
    var requestSent = false
    /**
     * Holds the tab that was current when onMethodChosen last ran; resolveMethod reads it, and
     * renderContent clears it.
     */
    var lastSelected = ""
    var onSelectionChanged: ((String) -> Unit)? = null

    val methodNames = mutableListOf<String>()
    val indexStore = IndexStoreFactory.create(0)

    /**
     * Reads the label at the stored index, so it is only meaningful after populateMethods has
     * filled the list.
     */
    fun getCurrentMethod() = ListProtector.get(methodNames, indexStore.currentIndex())

    /**
     * The order matters because index 0 is the first tab and back presses stop there. For example,
     * default true with one-click available gives [the_one, login, signup]; otherwise isLoginFirst
     * chooses between [login, signup] and [signup, login].
     */
    fun populateMethods(default: Boolean) {
        // Clearing first keeps repeated calls, from onCreate and then renderContent, from piling
        // up duplicate labels.
        methodNames.clear()
        if (default && oneClickLoginLazy.getValue().isLoginMethodAvailable(null)) {
            methodNames.add("the_one")
            methodNames.add("login")
            methodNames.add("signup")
        } else if (loginState().isLoginFirst) {
            methodNames.add("login")
            methodNames.add("signup")
        } else {
            methodNames.add("signup")
            methodNames.add("login")
        }
    }

    fun onMethodChosen(item: String) {
        // This is resolved before lastSelected is overwritten, because resolveMethod compares
        // against the previous selection.
        val resolved = resolveMethod(item)
        lastSelected = getCurrentMethod()
        onSelectionChanged?.invoke(resolved)
        // Logs whenever the resolved label is the_one, whether it was picked directly or
        // redirected by resolveMethod.
        if (resolved == "the_one") {
            val params = EventMapBuilder()
            params.appendParam("click_actions", "click_back")
            EventLogger.trackEventAll("return_to_theone", params.builder)
        }
    }

    // Going to login after leaving the one-click page leads back to that page.
    fun resolveMethod(label: String): String {
        // Example: lastSelected is "the_one", the current tab is "login" and the label is "login",
        // so the result is "the_one". While the current tab is still "the_one", the label comes
        // back unchanged.
        if (label == "login" && lastSelected == "the_one" && getCurrentMethod() != "the_one") {
            return "the_one"
        }
        return label
    }

    fun updateTitle() {
        val method = getCurrentMethod()
        // Any other label, the_one included, gets an empty title.
        val title = if (method == "signup") {
            activity.getString(R.string.faz)
        } else if (method == "login") {
            activity.getString(R.string.f_v)
        } else {
            ""
        }
        loginState().titleBinding().titleView.setText(title)
    }

    fun requestLogin(forceSmartLock: Boolean) {
        // A locked state drops every request, forced ones included, and leaves requestSent
        // untouched.
        if (loginState().isLocked) {
            return
        }
        // Forced calls skip the once-only gate and do not set the flag.
        if (!forceSmartLock) {
            if (requestSent) {
                return
            }
            requestSent = true
        }
        val passkey = ServiceManager.get().getService(ICredentialManagerService::class.java)
        // The passkey path runs only for a forced call while its prompt is showing; every other
        // call starts the normal flow.
        if (forceSmartLock && passkey.isPromptShowing()) {
            loginWithPasskey()
        } else {
            startLoginFlow()
        }
    }

    override fun getSelectedArguments(): Bundle {
        if (isSignupSelected()) {
            return loginState().arguments()
        }
        return loginState().loginArguments()
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
    }

    override fun shouldShowTheOne(): Boolean =
        oneClickLoginLazy.getValue().isLoginMethodAvailable(null) && getCurrentMethod() == "the_one"

    override fun isSignupSelected(): Boolean = getCurrentMethod() == "signup"

    override fun markRequested() {
        requestSent = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A restored panel passes false, so the_one is not offered after restoration.
        populateMethods(!loginState().wasRestored)
        super.onCreate(savedInstanceState)
        val items = ItemListConverter.convert(methodNames)
        composeView.setContent {
                LoginMethodTabs(
                    items = items,
                    selectedIndex = indexStore.currentIndex(),
                    onItemSelected = { index ->
                        indexStore.setIndex(index)
                        val selectedLabel = getCurrentMethod()
                        val resolved = resolveMethod(selectedLabel)
                        onMethodChosen(selectedLabel)
                        if (resolved == "login" || resolved == "signup") {
                            // Login requests are forced and signup requests are not, so signup
                            // goes through the requestSent gate. A label that resolves to the_one
                            // sends no request.
                            requestLogin(resolved == "login")
                        }
                    },
                    onLabelChanged = { label ->
                    }
                )
            }
        if (savedInstanceState == null) {
            val type = LoginMethodCache.getCurrentLoginMethod().getLoginMethodName()
            // Either argument flag counts as using the default method.
            var useDefault = loginState().arguments().getBoolean("force_use_default_login_method", false)
            if (!useDefault) {
                useDefault = loginState().arguments().getBoolean("is_fullscreen_dialog")
            }
            // 0 when the default method is in use or forced, 1 when a previous method is remembered
            loginState().arguments().putInt("login_last_time", if (type == LoginMethodName.DEFAULT || useDefault) 0 else 1)
        }
        updateTitle()
    }

    override fun onBackPressed(): Boolean {
        // On the first tab the panel consumes the back press only in the cases below; returning
        // false lets the caller handle it.
        if (indexStore.currentIndex() == 0) {
            if (FeatureGateSigma.isEnabled) {
                return false
            }
            if (loginState().canGoBack() && !loginState().isRootPage) return true
            if (loginState().canGoBack() && loginState().isBackIntercepted) return true
            return false
        }
        // The label of the preceding tab is passed to onMethodChosen, and the press is consumed.
        val index = indexStore.currentIndex() - 1
        if (index < methodNames.size) {
            val item = ListProtector.get(methodNames, index)
            onMethodChosen(item)
        }
        return true
    }

    override fun getMaxDisplayCount(isAndroidPlatformLogin: Boolean): Int {
        // Checks run in priority order: compact first, then the enabled services or experiment,
        // then pinned, then config.
        if (loginState().isCompact) {
            return 5
        }
        val loginMethodsService = pluggableSpi(IAccountLoginMethodsService::class.java)
        if (loginMethodsService != null && loginMethodsService.isLoginMethodsEnabled()) {
            return Integer.MAX_VALUE
        }
        if (!isAndroidPlatformLogin || LoginExperiment.isEnabled()) {
            return Integer.MAX_VALUE
        }
        if (loginState().isPinned()) {
            return 4
        }
        val numConfig: LoginSignupConfig? = LoginConfig.config().signupConfig
        val configured = if (numConfig == null) null else numConfig.showNum
        if (configured == null) {
            return 5
        }
        // Example: showNum 3 gives 5; with no config, the result is 5 as above.
        return configured.toInt() + 2
    }

    override fun onSelectionUpdated(item: String) {
        val resolved = resolveMethod(item)
        onMethodChosen(item)
        if (resolved == "login" || resolved == "signup") {
            requestLogin(resolved == "login")
        }
    }

    override fun onSelectionCleared() {
    }

    override fun renderContent() {
        // Clearing this stops a stale the_one selection from redirecting login after the rebuild.
        lastSelected = ""
        val previousMethod = getCurrentMethod()
        populateMethods(false)
        // The list is rebuilt without the_one, so indexOf may return -1, which is clamped to 0.
        // Example: previous "the_one" with new list [login, signup] gives index 0.
        indexStore.setIndex(maxOf(methodNames.indexOf(previousMethod), 0))
        val items = ItemListConverter.convert(methodNames)
        composeView.setContent {
                LoginMethodTabs(
                    items = items,
                    selectedIndex = indexStore.currentIndex(),
                    onItemSelected = { index ->
                        indexStore.setIndex(index)
                        val selectedLabel = getCurrentMethod()
                        val resolved = resolveMethod(selectedLabel)
                        onMethodChosen(selectedLabel)
                        if (resolved == "login" || resolved == "signup") {
                            requestLogin(resolved == "login")
                        }
                    },
                    onLabelChanged = { label ->
                    }
                )
            }
        // The request is forced when login comes first; otherwise it is subject to requestSent.
        requestLogin(loginState().isLoginFirst)
        loginState().refreshState()
        reportClickEvent(getCurrentMethod())
    }

    override fun onResume() {
        // Each resume reports the current label again.
        reportClickEvent(getCurrentMethod())
    }

    override fun getContent(): SignupView = SignupView(composeView)
}
