/*
 * Extends the refresh view contract with touch, enabled and pager controls.
 */
package app.ui;

public interface RefreshableView2 extends RefreshView {

    void setCanTouch(boolean canTouch);

    void setEnabled(boolean enabled);

    void setViewPager(BasePagerContainer viewPager);
}
