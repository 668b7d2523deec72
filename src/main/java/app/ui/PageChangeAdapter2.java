/*
 * Base page-change listener whose scroll callbacks do nothing; onPageScrolled is final, so
 * subclasses can override only the state-change callback.
 */
package app.ui;

public class PageChangeAdapter2 implements LiveRoomPageListener {
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
