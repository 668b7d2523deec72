/*
 * Dismisses a showing bubble and calls onDismiss whenever a tab is selected or unselected.
 * Reselecting the current tab leaves the bubble in place.
 */
package app.ui;

public final class BubbleSheetListener implements TabListener2 {
    public final Popup2 bubble;
    public final BubbleCallback callback;
    public BubbleSheetListener(final Popup2 bubble, final BubbleCallback callback) {
        super();
        this.bubble = bubble;
        this.callback = callback;
    }
    @Override
    public final void onTabUnselected(final Tab2 tab2) {
        // If one tab switch fires both unselected and selected, this check lets only the first
        // call dismiss the bubble and notify.
        if (this.bubble.isShowing()) {
            this.bubble.dismiss();
            this.callback.onDismiss();
        }
    }
    @Override
    public final void onTabSelected(final Tab2 tab2) {
        if (this.bubble.isShowing()) {
            this.bubble.dismiss();
            this.callback.onDismiss();
        }
    }
    @Override
    public final void onTabReselected(final Tab2 tab2) {
    }
}
