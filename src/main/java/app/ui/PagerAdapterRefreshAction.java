/*
 * Reattaches the assem's tab adapter to its pager view, passing true as the second argument of
 * setAdapter; it does nothing when the pager is null.
 */
package app.ui;

import androidx.viewpager.widget.PagerAdapter;

import com.ss.android.ugc.aweme.main.assems.mainfragment.HomeViewPagerAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PagerAdapterRefreshAction extends LambdaBase implements Function0 {
    public final HomeViewPagerAssem viewPagerAssem;

    public PagerAdapterRefreshAction(HomeViewPagerAssem assem) {
        super(0);
        this.viewPagerAssem = assem;
    }

    @Override
    public final Object invoke() {
        MutexPagerView pagerView = this.viewPagerAssem.getViewPager();
        if (pagerView != null) {
            TabPagerAdapter2 tabAdapter = this.viewPagerAssem.getTabAdapter();

            // Only a HomeTabPagerAdapter is passed on; any other adapter type, or none, sets a
            // null adapter.
            PagerAdapter homeTabAdapter = tabAdapter instanceof HomeTabPagerAdapter
                    ? (PagerAdapter) tabAdapter
                    : null;

            pagerView.setAdapter(homeTabAdapter, true);
        }

        return Unit.INSTANCE;
    }
}
