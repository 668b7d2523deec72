/*
 * Routes the result of a login prompt back to the screen that opened it. The handler stores an
 * untyped host and an integer kind. run() (success) and onCancel() (cancel) pick the top-level
 * function for that kind. Each function casts host to the type its kind expects, so kind and host
 * must be paired correctly or the cast throws ClassCastException. Most success paths end by
 * switching the bottom tab to "HOME", and most cancel paths do nothing. A kind outside 0..7
 * matches no branch and is silently ignored.
 */
package app.ui

import com.bytedance.hox.Hox
import com.ss.android.ugc.aweme.feed.ui.FeedFragment
import com.ss.android.ugc.aweme.main.TabChangeManager
import com.ss.android.ugc.aweme.unlogin.UnloginSignUpFragment
import com.ss.android.ugc.profile.business.ur.platform.follow.HeaderCTAFollowComponent

/**
 * LoginResultHandler - 登录结果处理回调
 *
 * run() 在登录成功时执行，onCancel() 在登录取消时执行，
 * 按 kind 分派到对应 host 的处理。
 */
class LoginResultHandler(
    var host: Any?,
    val kind: Int
) : ActionCallback {
    /**
     * Success dispatch: each branch gets this handler so the chosen function can read host itself.
     */
    override fun run() {
        when (kind) {
            0 -> { signUpLoginSuccess(this)
            }
            1 -> actionLoginSuccess(this)
            2 -> followLoginSuccess(this)
            3 -> feedLoginSuccess(this)
            4 -> notificationLoginSuccess(this)
            5 -> homeLoginSuccess(this)
            6 -> friendsFeedLoginSuccess(this)
            7 -> profileTabLoginSuccess(this)
        }
    }
    /**
     * Cancel dispatch mirrors run(), but only kind 2 does anything here, and it only logs.
     */
    override fun onCancel() {
        when (kind) {
            0 -> signUpLoginCancel(this)
            1 -> actionLoginCancel(this)
            2 -> followLoginCancel(this)
            3 -> feedLoginCancel(this)
            4 -> notificationLoginCancel(this)
            5 -> homeLoginCancel(this)
            6 -> friendsFeedLoginCancel(this)
            7 -> profileTabLoginCancel(this)
        }
    }
}


/* ==================== 以下为方法级实现 ==================== */


// ─── kind=0: UnloginSignUpFragment ───

fun signUpLoginSuccess(si: LoginResultHandler) {
    // 1. 登录成功时的导航 - 全局滑页处理
    if (MainTabManager.hasLeftSlidePage() || MainTabManager.hasRightSlidePage()) {
        // Only reached when a left or right slide page exists; with neither, the scroll helper is
        // not touched and only the tab switch below runs.
        val activity = (si.host as UnloginSignUpFragment).getActivity()
        if (activity != null) {
            val cvar = ScrollSwitchHelper.of(activity)
            val currentPage = cvar.getCurrentPage()
            // The feed page state is written to pageLiveData only when the current page differs,
            // so observers are not notified with an unchanged page.
            if (currentPage != "page_feed") {
                cvar.pageLiveData.setValue(cvar.toPageState("page_feed"))
            }
        }
    }

    // 2. 切换底部Tab到Home
    val tabManager = TabChangeManagerProvider.getTabChangeManager((si.host as UnloginSignUpFragment).getActivity())
    // Runs whether or not the slide branch ran, so a sign-up login ends on the "HOME" tab in both
    // cases; getActivity() is called again here and passed on without a null check.
    TabChangeManager.switchTab(tabManager, "HOME", false, null, 30)
}

/**
 * Nothing to undo on cancel; the sign-up screen is left as it is.
 */
fun signUpLoginCancel(si: LoginResultHandler) {}

// ─── kind=1: 回调函数 ───

fun actionLoginSuccess(si: LoginResultHandler) {
    (si.host as () -> Unit).invoke()
}

fun actionLoginCancel(si: LoginResultHandler) {}

// ─── kind=2: HeaderCTAFollowComponent ───

fun followLoginSuccess(si: LoginResultHandler) {
    (si.host as HeaderCTAFollowComponent).getFollowController().setState(FollowState.START)
    val regionValue: Int = OptimizerHelper.blackDenseRegionValue
    // Order matters: the controller is put in START just above, then finishFollow completes it,
    // the click is tracked as "profile_follow", and the follow status is refreshed with -1.
    Logger.log("BaseUIComponent", "Follow click - not login, login success")
    (si.host as HeaderCTAFollowComponent).getFollowController().finishFollow()
    (si.host as HeaderCTAFollowComponent).trackFollowClick("profile_follow")
    (si.host as HeaderCTAFollowComponent).updateFollowStatus(-1)
}

/**
 * Cancel only logs; the follow controller's state is left unchanged.
 */
fun followLoginCancel(si: LoginResultHandler) {
    val regionValue: Int = OptimizerHelper.blackDenseRegionValue
    Logger.log("BaseUIComponent", "Follow click - not login, login cancel")
}

// ─── kind=3: 宿主 Activity ───

fun feedLoginSuccess(si: LoginResultHandler) {
    // 选中"page_feed"页，再切换底部Tab到Home
    ScrollSwitchHelper.of(si.host as HostActivity).selectPage("page_feed", false)

    // The host is the activity itself, so its tab manager is looked up directly rather than
    // resolved from a context as in kinds 4 and 7.
    val manager = TabChangeManagerProvider.getTabChangeManager(si.host as HostActivity)
    TabChangeManager.switchTab(manager, "HOME", false, null, 30)
}

fun feedLoginCancel(si: LoginResultHandler) {}

// ─── kind=4: NotificationTabObserver ───

fun notificationLoginSuccess(si: LoginResultHandler) {
    // 从 Context 取得 Activity，再切换底部Tab到Home
    val manager = TabChangeManagerProvider.getTabChangeManager(
        TuxDialogHelper.resolveActivity((si.host as NotificationTabObserver).notificationContext)
    )
    // This host is not an activity, so the activity is first resolved from the observer's
    // notification context before the tab manager lookup.
    TabChangeManager.switchTab(manager, "HOME", false, null, 30)
}

fun notificationLoginCancel(si: LoginResultHandler) {}

// ─── kind=5: 宿主 Activity ───

fun homeLoginSuccess(si: LoginResultHandler) {
    // Performs the same two steps as feedLoginSuccess: select "page_feed" on the host's scroll
    // helper, then switch the bottom tab to "HOME".
    ScrollSwitchHelper.of(si.host as HostActivity).selectPage("page_feed", false)

    val manager = TabChangeManagerProvider.getTabChangeManager(si.host as HostActivity)
    TabChangeManager.switchTab(manager, "HOME", false, null, 30)
}

fun homeLoginCancel(si: LoginResultHandler) {}

// ─── kind=6: 宿主 Activity (好友Feed) ───

fun friendsFeedLoginSuccess(si: LoginResultHandler) {
    // 宿主为 null 时抛出 IllegalArgumentException
    val panel = Hox.Companion.obtainHox(requireNotNull(si.host as HostActivity?)).findFragmentByTag("FRIENDS_FEED")
    // requireNotNull above throws IllegalArgumentException on a null host. The is-check turns a
    // missing or differently typed FRIENDS_FEED fragment into a no-op, so pull-to-refresh is
    // changed only on a real FeedFragment.
    if (panel is FeedFragment) {
        val feedPanel = panel as FeedFragment?
        if (feedPanel != null) {
            feedPanel.setPullToRefresh(false)
        }
    }
}

fun friendsFeedLoginCancel(si: LoginResultHandler) {}

// ─── kind=7: BottomProfileTab ───

fun profileTabLoginSuccess(si: LoginResultHandler) {
    val manager = TabChangeManagerProvider.getTabChangeManager(
        TuxDialogHelper.resolveActivity((si.host as BottomProfileTab).context)
    )
    // Uses the same resolve-then-switch steps as kind 4, but the context comes from the profile
    // tab.
    TabChangeManager.switchTab(manager, "HOME", false, null, 30)
}

fun profileTabLoginCancel(si: LoginResultHandler) {}
