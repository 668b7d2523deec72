/*
 * Manages the friends tab dot through the tab dot controller of the current activity's home tab
 * view model, always using the FRIENDS_TAB key. Each method works through getTabController. With
 * no activity, each method does nothing or reports 0 or false. setDotCount also replaces dotCounts
 * with each counter's tag and number, taken from the red-dot repository.
 */
package app.ui;

import com.ss.android.ugc.aweme.friendstab.model.SingleTabCounter;
import com.ss.android.ugc.aweme.friendstab.tab.StateOwner;
import com.ss.android.ugc.aweme.homepage.ui.view.tab.HomeTabViewModel;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FriendsTabDot implements RedDotHost {
    public String tabKey = "friends";
    /**
     * Maps each tag to its number from the last setDotCount. Entries keep the order of the counter
     * list, and a repeated tag keeps its later number.
     */
    public final Map<String, Integer> dotCounts = new LinkedHashMap<>();

    public FriendsTabDot(String tabKey) {
    }

    @Override
    public final int getDotCount() {
        HomeTabDotController controller = getTabController();
        return controller != null ? controller.getTabDotCount("FRIENDS_TAB") : 0;
    }

    public static final boolean isFriendsTabVisible() {
        HomeTabDotController controller = getTabController();
        return controller != null ? controller.isTabVisible("FRIENDS_TAB") : false;
    }

    public final void setDotCount(int count) {
        HomeTabDotController controller = getTabController();
        if (controller != null) {
            controller.setTabDot(count, "FRIENDS_TAB");
        }

        dotCounts.clear();
        // The DotCounter value is cast to RedDotRepositoryDelegate. A null list leaves the map
        // empty after the clear above.
        CopyOnWriteArrayList<SingleTabCounter> list = ((RedDotRepositoryDelegate) DotCounter.createdSource.getValue()).getTabCounters();
        if (list != null) {
            for (SingleTabCounter tab : list) {
                dotCounts.put(tab.getTag(), tab.getNumberCount());
            }
        }

    }

    /**
     * If the count is above 0, it is set to 0. Otherwise a visible plain dot is hidden, so
     * whichever indicator is showing gets cleared.
     */
    public final void clearTabDot() {
        HomeTabDotController controller = getTabController();
        if (controller != null) {
            if (controller.getTabDotCount("FRIENDS_TAB") > 0) {
                controller.setTabDot(0, "FRIENDS_TAB");
            } else if (isFriendsTabVisible()) {
                controller.hideTabDot("FRIENDS_TAB");
            }
        }
    }

    /**
     * Calls hideTabDot only when the tab reports as visible. The count is not reset here.
     */
    public final void refreshTabDot() {
        HomeTabDotController controller = getTabController();
        if (controller != null && isFriendsTabVisible()) {
            controller.hideTabDot("FRIENDS_TAB");
        }
    }

    public final boolean hasDot() {
        return this.getDotCount() > 0;
    }

    /**
     * Shows the plain dot only when no count is present, so a numeric badge is not replaced.
     */
    public final void markDot() {
        if (getDotCount() <= 0) {
            HostActivity activity = StateOwner.INSTANCE.getActivity();
            if (activity != null) {
                HomeTabDotController controller = getTabController();
                if (controller != null) {
                    controller.showTabDot("FRIENDS_TAB");
                }
            }
        }
    }

    /**
     * Resolved again on each call rather than cached, so it always follows the current activity.
     */
    public static HomeTabDotController getTabController() {
        HostActivity activity = StateOwner.INSTANCE.getActivity();
        if (activity != null) {
            HomeTabViewModel viewModel = HomeTabViewModel.Companion.get(activity);
            return viewModel.tabDotController;
        }
        return null;
    }
}
