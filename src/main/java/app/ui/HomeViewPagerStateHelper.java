/*
 * Thin static wrappers that pass a level and PagerHint.INSTANCE to the pager's tab-tag, tab-index
 * and update-tab calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.mainfragment.HomeViewPagerAbility;

public final class HomeViewPagerStateHelper {
	public static String fetchTabTag(HomeViewPagerAbility pager, int level) {
		return pager.getTabTag(level, PagerHint.INSTANCE);
	}

	public static int fetchTabIndex(HomeViewPagerAbility pager, int level) {
		return pager.getTabIndex(level, PagerHint.INSTANCE);
	}

	public static void updateTab(HomeViewPagerAbility pager, int level) {
		pager.updateTab(level, PagerHint.INSTANCE);
	}
}
