package app.ui;

/**
 * Same callback parameters as ViewPager's OnPageChangeListener.
 */
public interface LiveRoomPageListener {
    void onPageScrollStateChanged(int state);
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
    void onPageSelected(int position);
}
