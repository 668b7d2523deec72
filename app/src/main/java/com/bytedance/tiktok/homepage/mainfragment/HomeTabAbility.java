package com.bytedance.tiktok.homepage.mainfragment;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * The home page's tabs, as an ability that the main activity's scope holds: which tab shows, the
 * fragment of a tab by its name, whether a tab is there, and the top tab bar's view.
 */
public interface HomeTabAbility {
    String getCurrentTabName();

    /** The current tab's name, or with sub the current sub tab's. */
    String getCurrentTabName(boolean sub);

    Fragment getTabFragment(String tabName);

    Fragment findTabFragment(String tabName);

    boolean hasTab(String tabName);

    boolean isTabMissing(String tabName);

    boolean needsTabReset();

    void refreshTabs();

    View topTabView();
}
