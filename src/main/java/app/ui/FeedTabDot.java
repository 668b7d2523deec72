/*
 * Drives the plain red dot and the numeric badge on the home tab registered under the feed key.
 * Both views are looked up again on every call through the current activity's home tab view model.
 * When there is no activity, view model or tab view, the changes do nothing and the queries report
 * false or null. dotCount mirrors the value setDotCount last showed: it is capped at 99 and reset
 * to 0 by clearDot or by a count of zero or less. markDot shows the plain dot only while no count
 * is stored.
 */
package app.ui;

import android.view.View;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.friendstab.tab.StateOwner;
import com.ss.android.ugc.aweme.homepage.ui.view.tab.HomeTabViewModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class FeedTabDot implements RedDotHost {
    /**
     * Key looked up in the view model's tabKeys map; the value found there is then used as the key
     * into tabViews.
     */
    public final String tabKey = "FRIENDS_FEED";
    /**
     * Last count shown in the badge, from 0 to 99. It is set in code and never read back from the
     * view.
     */
    public int                 dotCount;

    /**
     * Resolves the activity, then the view model, then the tab view by key. Returns null if any
     * step is missing or the stored tab view is not a View.
     */
    public final View getDotView() {
        HomeTabViewModel viewModel;
        HostActivity activity = StateOwner.INSTANCE.getActivity();
        if (activity != null) {
            viewModel = HomeTabViewModel.Companion.get(activity);
        } else {
            viewModel = null;
        }

        if (viewModel != null) {
            Object tabView = viewModel.tabViews.get(viewModel.tabKeys.get(tabKey));
            if (tabView instanceof View) {
                View view = (View) tabView;
                if (view != null) {
                    View dotView = view.findViewById(R.id.zl8);
                    return dotView;
                }
            }
        }

        return null;
    }

    /**
     * Uses the same lookup chain as getDotView, but returns the badge text view, cast to
     * TuxTextView.
     */
    public final TuxTextView getCountView() {
        HomeTabViewModel viewModel;
        HostActivity activity = StateOwner.INSTANCE.getActivity();
        if (activity != null) {
            viewModel = HomeTabViewModel.Companion.get(activity);
        } else {
            viewModel = null;
        }

        if (viewModel != null) {
            Object tabView = viewModel.tabViews.get(viewModel.tabKeys.get(tabKey));
            if (tabView instanceof View) {
                View view = (View) tabView;
                if (view != null) {
                    TuxTextView countView = (TuxTextView) view.findViewById(R.id.zl9);
                    return countView;
                }
            }
        }

        return null;
    }

    @Override
    public final int getDotCount() {
        return dotCount;
    }

    /**
     * Reports whether the badge (the count view) is visible, not the plain dot. Returns false when
     * the view cannot be found.
     */
    public final boolean hasDot() {
        boolean ret = false;
        View countView = getCountView();
        if (countView != null) {
            if (countView.getVisibility() == View.VISIBLE) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Acts only when no count is stored: it shows the plain dot and hides the badge, so an
     * existing numeric badge is left as it is.
     */
    public final void markDot() {
        if (getDotCount() <= 0) {
            View view = getDotView();
            if (view != null) {
                ViewVisibilityUtils.show(view);
            }

            TuxTextView countView = getCountView();
            if (countView != null) {
                ViewVisibilityUtils.hide(countView);
            }
        }
    }

    public final void hideDotView() {
        View view = getDotView();
        if (view != null) {
            ViewVisibilityUtils.hide(view);
        }
    }

    /**
     * Hides both views and resets the stored count to 0, even when neither view could be found.
     */
    public final void clearDot() {
        View dotView = getDotView();
        if (dotView != null) {
            ViewVisibilityUtils.hide(dotView);
        }

        TuxTextView countView = getCountView();
        if (countView != null) {
            ViewVisibilityUtils.hide(countView);
        }

        dotCount = 0;
    }

    /**
     * Example: 150 is shown and stored as 99, and 5 is shown and stored as 5. A count of 0 or -3
     * hides the badge and stores 0, without touching the plain dot.
     */
    public final void setDotCount(int count) {
        int finalCount = count;
        if (count > 99) {
            finalCount = 99;
        } else if (count <= 0) {
            TuxTextView countView = getCountView();
            if (countView != null) {
                ViewVisibilityUtils.hide(countView);
            }

            dotCount = 0;
            return;
        }

        TuxTextView countView = getCountView();
        if (countView != null) {
            ViewVisibilityUtils.show(countView);
        }

        countView = getCountView();
        if (countView != null) {
            countView.setText(String.valueOf(finalCount));
        }

        dotCount = finalCount;
    }

    /**
     * Reports whether the plain dot is visible; returns false when the view cannot be found.
     */
    public final boolean isVisible() {
        View dotView = getDotView();
        if (dotView != null) {
            return dotView.getVisibility() == View.VISIBLE;
        }
        return false;
    }
}
