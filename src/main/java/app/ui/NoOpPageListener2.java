/*
 * Tab listener whose select, unselect and reselect callbacks all do nothing.
 */
package app.ui;

public final class NoOpPageListener2 implements TabListener2 {
    @Override // app.ui.TabListener2
    public void onTabReselected(Tab2 tab) {
    }

    @Override // app.ui.TabListener2
    public void onTabUnselected(Tab2 tab) {
    }

    @Override // app.ui.TabListener2
    public void onTabSelected(Tab2 tab) {
    }
}
