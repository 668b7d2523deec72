/*
 * Keeps PollOptionView2 highlighting in step with tab selection by reading the view stored in each
 * tab's battleStarted field. It calls setSelect(true) on select and setSelect(false) on unselect;
 * reselection does nothing.
 */
package app.ui;

public final class PollOptionTabListener implements FriendsTabObserver {
    @Override
    public void onTabReselected(TabItem10 tab) {
    }

    @Override
    public void onTabUnselected(TabItem10 tab) {
        Object tag = tab != null ? tab.battleStarted : null;
        // The cast requires the stored value, when present, to be a PollOptionView2; a null tab or
        // a null value is ignored.
        PollOptionView2 valueX = (PollOptionView2) tag;
        if (valueX != null) {
            valueX.setSelect(false);
        }
    }

    @Override
    public void onTabSelected(TabItem10 tab) {
        Object tag = tab != null ? tab.battleStarted : null;
        PollOptionView2 valueX = (PollOptionView2) tag;
        if (valueX != null) {
            valueX.setSelect(true);
        }
    }
}
