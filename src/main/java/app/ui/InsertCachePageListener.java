/*
 * Records on the insert cache component the farthest page reached and whether the user has moved
 * back from it. Only the one-argument onPageSelected updates this state; the other page callbacks
 * are empty.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.component.InsertCacheWhenPlayLagComponent;

public final class InsertCachePageListener implements PageChangeListener3 {
    public final InsertCacheWhenPlayLagComponent component;

    public InsertCachePageListener(InsertCacheWhenPlayLagComponent component) {
        this.component = component;
    }

    @Override
    public final void onPageSelected(int position) {
        // 向前滑记录最远位置，向回滑则标记
        if (position >= component.lastPosition) {
            // Equal positions count as forward, so selecting the farthest page again clears
            // scrolledBack. For example, with lastPosition 5, selecting 3 sets scrolledBack to
            // true and keeps 5; selecting 5 again clears the flag.
            component.lastPosition = position;
            component.scrolledBack = false;
        } else {
            // lastPosition is left as it is, so a return forward is measured against the old
            // maximum.
            component.scrolledBack = true;
        }
    }

    @Override
    public final void onScrollToItemStart(int position) {
    }

    @Override
    public final void onScrollToItemStart(int position, boolean animated) {
    }

    @Override
    public final void onBeforePageChange() {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolledEnd(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position, boolean scrolled) {
    }

    @Override
    public final void onPageUnSelected(PageInfo4 pageInfo) {
    }
}
