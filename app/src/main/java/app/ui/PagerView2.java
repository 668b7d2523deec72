/*
 * Operations a pager view exposes: page selection, gutter and offscreen sizing, gesture
 * interception and swipe control.
 */
package app.ui;

public interface PagerView2 {

    void setCurrentItem(int item, boolean smoothScroll);

    int getCurrentItemCompat();

    void setDefaultGutterSize(int gutterSize);

    void setGestureInterceptionEnabled(boolean enabled);

    void setOffscreenPageLimit(int limit);

    boolean isScrollable();

    void setSwipeEnabled(boolean enabled);
}
