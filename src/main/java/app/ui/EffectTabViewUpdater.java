/*
 * Static helpers that restyle a tab's title and indicator between the selected and unselected
 * looks. Selected means full text alpha, size 17, weight 500 and a visible indicator. Unselected
 * means half alpha, size 15, weight 400 and the indicator gone. Each step is skipped when the tab
 * view or the child view is missing.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class EffectTabViewUpdater {

    public static void showSelectedTab(TabItem10 tab) {
        View tabView = tab.view;
        if (tabView != null) {
            TitleTextView titleView = tabView.findViewById(R.id.war);
            if (titleView != null) {
                ViewUtils5.setTextAlpha(titleView, 1.0F);
                // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the size is 17 dp and does not follow
                // the user's font scale.
                titleView.setTextSize(1, 17.0F);
                TextStyleHelper.applyTypeface(500, titleView);
            }
        }
        View view = tab.view;
        if (view != null) {
            View indicator = view.findViewById(R.id.wa9);
            if (indicator != null) {
                LiveUtilsKt.setVisible(indicator);
            }
        }
    }

    public static void showUnselectedTab(TabItem10 tab) {
        View tabView = tab.view;
        if (tabView != null) {
            TitleTextView titleView = tabView.findViewById(R.id.war);
            if (titleView != null) {
                ViewUtils5.setTextAlpha(titleView, 0.5F);
                // Also in dp; the 2-unit drop and the lighter weight are what mark the tab as
                // unselected.
                titleView.setTextSize(1, 15.0F);
                TextStyleHelper.applyTypeface(400, titleView);
            }
        }
        View view = tab.view;
        if (view != null) {
            View indicator = view.findViewById(R.id.wa9);
            if (indicator != null) {
                LiveUtilsKt.setGone(indicator);
            }
        }
    }
}
