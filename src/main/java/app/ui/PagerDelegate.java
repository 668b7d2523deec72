/*
 * Puts two sources behind FragmentProvider7 and ExploreTabCallbacks. Pager operations (current
 * item, swipe flag, current index and current fragment) go to the PagerHolder. Tab selection and
 * tab state are forwarded to the delegate callbacks.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

public final class PagerDelegate implements FragmentProvider7, ExploreTabCallbacks {
    public final ExploreTabCallbacks delegate;
    public final PagerHolder pagerHolder;

    public PagerDelegate(ExploreTabCallbacks delegate, PagerHolder pagerHolder) {
        this.delegate = delegate;
        this.pagerHolder = pagerHolder;
    }

    @Override
    public final Fragment getFragment() {
        Object currentFragment;
        // Any Throwable raised while reading the adapter is captured as a ResultFailure and
        // becomes a null return. A null holder or an adapter that is not a HomeTabPagerAdapter
        // also yields null.
        try {
            HomeTabPagerAdapter homeAdapter = null;
            PagerHolder holder = this.pagerHolder;

            PagerAdapter adapter = null;
            if (holder != null) {
                adapter = holder.getAdapter();
            }
            if (adapter instanceof HomeTabPagerAdapter) {
                homeAdapter = (HomeTabPagerAdapter) adapter;
            }
            currentFragment = homeAdapter != null ? homeAdapter.getCurrentFragment() : null;
            Result2.constructor_impl(currentFragment);
        } catch (Throwable th) {
            currentFragment = new ResultFailure(th);
            Result2.constructor_impl(currentFragment);
        }

        if (Result2.exceptionOrNull_impl(currentFragment) != null) {
            currentFragment = null;
        }
        return (Fragment) currentFragment;
    }

    @Override
    public final void setCurrentItem(int index, boolean smoothScroll) {

        // These pager methods dereference pagerHolder directly, so unlike getFragment they require
        // it to be non-null.
        PagerHolder holder = this.pagerHolder;

        holder.setCurrentItem(index, smoothScroll);
    }

    @Override
    public final void setSwipeEnabled(boolean enabled) {

        PagerHolder holder = this.pagerHolder;

        // Only the holder's swipeEnabled field is written; no holder method is called.
        holder.swipeEnabled = enabled;
    }

    @Override
    public final void selectTab(int tabIndex) {

        ExploreTabCallbacks callbacks = this.delegate;

        callbacks.selectTab(tabIndex);
    }

    @Override
    public final int getCurrentItemCompat() {

        return this.pagerHolder.getCurrentItemCompat();
    }

    @Override
    public final SearchTreeEntry getTabState() {

        return this.delegate.getTabState();
    }
}
