/*
 * Restates the three ViewPager page-change callbacks, so implementers get scroll-state,
 * scroll-offset and page-selection events.
 */
package app.ui;

import androidx.viewpager.widget.ViewPager;

public interface LiveRoomPageListener extends ViewPager.OnPageChangeListener {
    void onPageScrollStateChanged(int state);
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
    void onPageSelected(int position);
}
