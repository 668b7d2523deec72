/*
 * Passes visibility changes to a BaseSearchDynamicTabFragment, but only while its autoLoadEnabled
 * flag is set.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.verticalsearch.dynamictab.fragment.BaseSearchDynamicTabFragment;

public final class DynamicTabVisibilityListener implements VisibilityCallback {
    public final BaseSearchDynamicTabFragment<Object> fragment;

    public DynamicTabVisibilityListener(BaseSearchDynamicTabFragment<Object> baseSearchDynamicTabFragment) {
        this.fragment = baseSearchDynamicTabFragment;
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        BaseSearchDynamicTabFragment<Object> baseSearchDynamicTabFragment = this.fragment;
        // With the flag off, changes are dropped rather than stored for later delivery.
        if (baseSearchDynamicTabFragment.autoLoadEnabled) {
            baseSearchDynamicTabFragment.setFragmentVisible(visible);
        }
    }
}
