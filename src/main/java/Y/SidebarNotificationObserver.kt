package Y

import X.ActivityChecker
import X.ActivityFinder
import X.AwemeLogger
import X.BtmPageParams
import X.CopyrightViolationSnackBarTask
import X.CoroutineLauncher5
import X.HostActivity
import android.view.View
import androidx.lifecycle.Observer
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.router.SmartRouter
import com.bytedance.router.fragment.FragmentRoute
import com.ss.android.ugc.aweme.compliance.privacy.pauseinteraction.utils.SingleLiveDataWrapper
import com.ss.android.ugc.aweme.homepage.api.interaction.ScrollSwitchStateManager
import com.ss.android.ugc.aweme.inbox.NotificationContainer
import com.ss.android.ugc.aweme.sidebar.SidebarPageFragment

// Shared observer; [variant] selects which callback runs on each change.
class SidebarNotificationObserver(
    var first: Any?,
    var second: Any?,
    val variant: Int
) : Observer<Any?> {

    /**
     * Forwards to the primary constructor with the manager as first and the fragment as second.
     */
    constructor(
        manager: ScrollSwitchStateManager,
        fragment: SidebarPageFragment,
        hostActivity: HostActivity,
        variant: Int
    ) : this(manager, fragment, variant)

    override fun onChanged(t: Any?) {
        when (variant) {
            // compareAndSet lets only the first change after the flag was set through and clears
            // the flag in the same step, so repeats are dropped until it is set true again.
            0 -> if ((first as SingleLiveDataWrapper).flag.compareAndSet(true, false)) {
                (second as Observer<Any?>).onChanged(t)
            }
            1 -> {
                val activity = ActivityFinder.findActivity(first as HostActivity)
                // Needs a found activity, the value "NOTIFICATION" and that page being current;
                // the pop is committed only when the child back stack is non-empty.
                if (activity != null && t == "NOTIFICATION" && ActivityChecker.isCurrentPage(activity as HostActivity, "NOTIFICATION")) {
                    val fragment = second as NotificationContainer
                    if (fragment.getChildFragmentManager().backStackEntryCount > 0) {
                        val route: FragmentRoute = SmartRouter.fragmentNavigation(fragment)
                        route.pop(true)
                        route.commit(false)
                    }
                }
            }
            2 -> {
                // Acts only when the page at that index is the sidebar, the scroll state is
                // non-zero and the sidebar page is not locked.
                val currentPage = (t as Number).toInt()
                if ("page_sidebar" == (first as ScrollSwitchStateManager).pageNameAt(currentPage)
                    && (first as ScrollSwitchStateManager).scrollState.value != 0
                    && !(first as ScrollSwitchStateManager).isPageLocked("page_sidebar")
                ) {
                    val sidebarPageFragment = second as SidebarPageFragment
                    // Registration and the shown callback run once per fragment. btmRegistered is
                    // set true on every qualifying change, so later arrivals skip both.
                    if (!sidebarPageFragment.btmRegistered) {
                        BtmSDK.registerBtmPageOnCreate(
                            BtmPageParams(
                                sidebarPageFragment,
                                "a2270.b54286",
                                false,
                                true,
                                true,
                                sidebarPageFragment.arguments?.getString("source_btm_token"),
                                68))
                        CoroutineLauncher5.launch(sidebarPageFragment, false, null, { sidebarPageFragment.onSidebarPageShown() }, 3)
                    }
                    sidebarPageFragment.btmRegistered = true
                }
            }
            // Only a view attached to a parent counts. A show within 2500 ms of the last logged
            // one returns early: with last at 10000, now 12000 is skipped and now 12600 logs.
            3 -> if ((first as View?)?.getParent() != null) {
                val now = System.currentTimeMillis()
                val holder = second as CopyrightViolationSnackBarTask
                if (now - holder.lastShowTime <= 2500) {
                    return
                }
                val aweme = holder.aweme
                AwemeLogger.logSnackBarShow(aweme.getAid(), aweme.getMusic()?.getIdStr(), if (CopyrightViolationSnackBarTask.isCopyrightViolation(aweme)) "copyright" else "other")
                // The time is read again after logging, which starts the next throttle window.
                holder.lastShowTime = System.currentTimeMillis()
            }
        }
    }
}
