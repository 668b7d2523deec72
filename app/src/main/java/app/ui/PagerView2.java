package app.ui;

/**
 * Pager operations used by home pager code, by index plus a flag.
 */
public interface PagerView2 {

    void setCurrentItem(int i, boolean z);

    int getCurrentItemCompat();

    void setDefaultGutterSize(int i);

    void setGestureInterceptionEnabled(boolean z);

    void setOffscreenPageLimit(int i);

    boolean isScrollable();

    void setSwipeEnabled(boolean z);
}
