/*
 * Pager listener that does nothing: each boolean query returns false, and onRelease and
 * onPagerChanged ignore their arguments. One shared INSTANCE is what DefaultPublishConfig hands
 * out as its default loader.
 */
package app.ui;

import android.content.res.Configuration;

import androidx.viewpager.widget.ViewPager;

public final class NoOpPagerListener implements PagerListener2 {
	public static final NoOpPagerListener INSTANCE = new NoOpPagerListener();

	@Override
	public boolean isPinned() {
		return false;
	}

	@Override
	public void onRelease() {
	}

	@Override
	public boolean isSwipeEnabled() {
		return false;
	}

	@Override
	public void onPagerChanged(HostActivity activity, ViewPager pager, Configuration config, boolean isLandscape, int position) {
	}

	@Override
	public boolean isAttached() {
		return false;
	}
}
