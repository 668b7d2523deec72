/*
 * Back-press listener for the hangout controller: when the hangout switch is active and the room
 * page does not consume back itself, it switches the top tab layout back to the second tab, shows
 * the tab container and clears the switch, reporting the press as handled.
 */
package app.ui;

/**
 * hangoutBackPress监听
 */
public final class HangoutBackPressHandler implements BackPressListener {
        public final HangoutFragmentControllerV2 host;

        public HangoutBackPressHandler(HangoutFragmentControllerV2 host) {
            this.host = host;
        }

        @Override
        public boolean onBackPressed() {
            HangoutFragmentControllerV2 controller = this.host;
            boolean handled = false;
            // All three must hold: a room page fragment exists, it does not handle back itself,
            // and the hangout switch is on.
            if (controller.roomPageFragment != null && !controller.roomPageFragment.handlesBack() && controller.isHangoutSwitch) {
                LiveTabLayout tabLayout = controller.topLiveTabLayout;
                // More than one tab is required because index 1 is selected next.
                if (tabLayout != null && controller.topTabContainer != null && tabLayout.getTabCount() > 1) {
                    Logger20.logDebug(HangoutFragmentControllerV2.TAG, "onBackPressed openLiveFromHangout=true");
                    LiveTabLayout layout = controller.topLiveTabLayout;
                    layout.selectTab(layout.getTabAt(1), false);
                    // Passes 0, the value of View.VISIBLE.
                    ViewUtils2.applyVisibility(controller.topTabContainer, 0);
                    // Clearing the switch makes the next back press fail the outer check and
                    // return false.
                    controller.isHangoutSwitch = false;
                    handled = true;
                }
            }
            // False whenever any of the checks above fails.
            return handled;
    }
}
