/*
 * Wraps another SwipeGestureHandler and decides whether a horizontal swipe may switch pages on the
 * home screen, based on the page and anchor reported by the scroll switch state center.
 * handleTouchEvent records the down position and forwards every event to the wrapped handler and
 * to the SwipeDirectionTracker. isScrollingDirection combines the wrapped handler's answer, the
 * tracker's per-gesture direction lock, per-tab rules and an edge-zone test on the recorded down
 * point. Direction -1 is allowed only on a listed set of pages. Direction 1 passes through further
 * feed, pager and sidebar checks.
 */
package app.ui

import android.view.MotionEvent
import com.ss.android.ugc.aweme.base.mainfragment.HomeViewPagerAbility
import com.ss.android.ugc.aweme.homepage.api.interaction.ScrollSwitchStateManager
import com.ss.android.ugc.aweme.main.MainActivity
import com.ss.android.ugc.aweme.scope.MainActivityScope

class HomeTabGestureInterceptor(
    activity: MainActivity,
    val swipeHandler: SwipeGestureHandler
) : SwipeGestureHandler() {

    /**
     * The same activity, typed as HostActivity for the edge checker and the direction tracker.
     */
    val activity: HostActivity = activity

    /**
     * Raw screen coordinates of the last ACTION_DOWN. They stay at UNSET until the first down,
     * which makes the edge-zone test below skip.
     */
    var downRawX = -1f
    var downRawY = -1f
    val UNSET = -1f

    val homePageTabSupplier: LazyValue = LazyProvider.create(HomePageTabSupplierLoader())

    /**
     * Cached by findHomeViewPagerAbility. A null result is not remembered, so the lookup runs
     * again on the next call.
     */
    var homeViewPagerAbility: HomeViewPagerAbility? = null

    var scrollSwitchStateManager: ScrollSwitchStateManager? = null

    val edgeZoneChecker: LazyValue = LazyFactory.create {
        EdgeZoneChecker(activity)
    }

    /**
     * The tracker gets the state center at creation, so it observes page changes from then on.
     */
    val swipeTracker: LazyValue = LazyFactory.create {
        SwipeDirectionTracker(activity, getScrollSwitchStateCenter())
    }

    fun isUserTabActive(): Boolean =
        ScrollSwitchStates.getScrollSwitchStateCenter(activity).isCurrentPage("page_feed") &&
        ScrollSwitchStates.getScrollSwitchStateCenter(activity).anchorId == "USER"

    fun isNearbyTabActive(): Boolean =
        ScrollSwitchStates.getScrollSwitchStateCenter(activity).isCurrentPage("page_feed") &&
        ScrollSwitchStates.getScrollSwitchStateCenter(activity).anchorId == "Nearby" &&
        ScrollSwitchStates.getScrollSwitchStateCenter(activity).isFeedVisible()

    /**
     * Besides the feed page and anchor, this also requires the friends login state to be enabled
     * and the feed to be visible.
     */
    fun isFriendsTabActive(): Boolean =
        ScrollSwitchStates.getScrollSwitchStateCenter(activity).let {
            it.isCurrentPage("page_feed") && it.anchorId == "FRIENDS_TAB" &&
            FriendsLoginState.instance.isEnabled() && it.isFeedVisible()
        }

    // Resolves the view pager ability once and caches it.
    fun findHomeViewPagerAbility(): HomeViewPagerAbility? {
        if (homeViewPagerAbility == null) {
            var ability: HomeViewPagerAbility? = null
            // The feature flag picks which scope lookup path finds the ability.
            if (ScopeFeature.isEnabled()) {
                val scope = ScopeLookup.findScope(ScopeOwnerFinder.find(activity, null), MainActivityScope::class.java)
                ability = scope?.getAbility(HomeViewPagerAbility::class.java) as? HomeViewPagerAbility
            } else {
                val scope = MainActivityScopes.scopeOf(activity)
                if (scope != null) {
                    ability = HomeViewPagerUtils.abilityOf(scope)
                }
            }
            homeViewPagerAbility = ability
        }
        return homeViewPagerAbility
    }

    fun getScrollSwitchStateCenter(): ScrollSwitchStateManager? {
        if (scrollSwitchStateManager == null) {
            scrollSwitchStateManager = ScrollSwitchStates.getScrollSwitchStateCenter(activity)
        }
        return scrollSwitchStateManager
    }

    override fun isScrollingDirection(dx: Float, direction: Int): Boolean {
        // Rejects only when the wrapped handler refuses and the user tab is not active. An active
        // user tab overrides the wrapped handler's refusal.
        if (!swipeHandler.isScrollingDirection(dx, direction) && !isUserTabActive()) return false

        // On the sidebar page a -1 swipe is allowed before the tracker can veto it. Reading
        // edgeZoneChecker.value also creates the checker.
        if (direction == -1 && edgeZoneChecker.value != null && getScrollSwitchStateCenter()?.isCurrentPage("page_sidebar") == true) {
            return true
        }

        // The tracker vetoes a switch when the gesture has locked onto the other direction or the
        // finger has not moved back past the paging slop.
        if (edgeZoneChecker.value != null && (swipeTracker.value as SwipeDirectionTracker?)?.canSwitch(direction) == false) {
            return false
        }

        // Every -1 request ends here: true only for the pages and tabs listed, false otherwise.
        if (direction == -1) {
            if (ScrollSwitchStates.getScrollSwitchStateCenter(activity).isCurrentPage("page_discover") ||
                (ScrollSwitchStates.getScrollSwitchStateCenter(activity).isCurrentPage("NOTIFICATION") && MainTabManager.hasLeftSlidePage()) ||
                isUserTabActive() ||
                (isFriendsTabActive() && !FriendsLoginState.instance.isLeftSwipeBlocked()) ||
                (ScrollSwitchStates.getScrollSwitchStateCenter(activity).isCurrentPage("page_feed") &&
                    ScrollSwitchStates.getScrollSwitchStateCenter(activity).anchorId == "FRIENDS_TAB" &&
                    BottomBarController.instance.isSwipeEnabled() &&
                    ScrollSwitchStates.getScrollSwitchStateCenter(activity).isFeedVisible()) ||
                isNearbyTabActive() ||
                (ScrollSwitchStates.getScrollSwitchStateCenter(activity).isCurrentPage("page_feed") &&
                    ScrollSwitchStates.getScrollSwitchStateCenter(activity).anchorId == "Live" &&
                    LiveTabService.instance.isSwipeEnabled(activity) &&
                    ScrollSwitchStates.getScrollSwitchStateCenter(activity).isFeedVisible())) {
                return true
            }
            return false
        }

        // On the user, friends and nearby tabs, direction 1 is never allowed.
        if (direction == 1 && (isUserTabActive() || isFriendsTabActive() || isNearbyTabActive())) return false
        // When the feed has a left slide page, direction 1 is allowed only from pager item 0. For
        // example, current item 1 returns false, and a missing ability gives null, which also
        // returns false.
        if (direction == 1 && getScrollSwitchStateCenter()?.isCurrentPage("page_feed") == true && MainTabManager.hasLeftSlidePage()) {
            val currentItem = findHomeViewPagerAbility()?.getCurrentItem()
            if (currentItem != 0) return false
        }

        if (edgeZoneChecker.value != null) {
            val edgeZone = edgeZoneChecker.value as EdgeZoneChecker?
            val sidebarEnabled = edgeZone != null && edgeZone.isSidebarEnabled()
            val isFeedActive = getScrollSwitchStateCenter()?.isCurrentPage("page_feed") == true
            // On the feed, direction 1 further requires the sidebar to be enabled and the anchor
            // to be HOME.
            if (direction == 1) {
                if (isFeedActive) {
                    if (!sidebarEnabled) return false
                    if ("HOME" != getScrollSwitchStateCenter()?.anchorId) return false
                }

                val pendingItem = findHomeViewPagerAbility()?.getPendingItem()
                // A pending move to item 0 is allowed without the edge-zone test.
                if (pendingItem != null && pendingItem == 0) return true

                // The edge-zone test runs only after a down has been recorded. Otherwise the
                // request falls through to true.
                if (isFeedActive && downRawX != UNSET && downRawY != UNSET) {
                    val edgeZoneForTrack = edgeZoneChecker.value as EdgeZoneChecker?
                    if (edgeZoneForTrack != null && !edgeZoneForTrack.isInEdgeZone(downRawX, downRawY)) {
                        return false
                    }
                }
            }
        }

        return true
    }

    override fun handleTouchEvent(ev: MotionEvent?) {
        if (ev == null) return
        // Action 0 is ACTION_DOWN. The down point is stored before forwarding, so
        // isScrollingDirection can use it for this gesture.
        if (ev.action == 0) {
            downRawX = ev.rawX
            downRawY = ev.rawY
        }
        // The wrapped handler sees the event first, then the direction tracker.
        swipeHandler.handleTouchEvent(ev)
        (swipeTracker.value as SwipeDirectionTracker?)?.onTouchEvent(ev)
    }
}
