/*
 * A zero-arity lambda that returns the state of the assem's lazily held HomeViewPagerHolder.
 */
package app.ui;

import com.ss.android.ugc.aweme.main.assems.mainfragment.HomeViewPagerAssem;

import kotlin.jvm.functions.Function0;

public final class HomeViewPagerStateProvider extends LambdaBase implements Function0 {
    public final HomeViewPagerAssem assem;

    public HomeViewPagerStateProvider(HomeViewPagerAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final Object invoke() {
        HomeViewPagerHolder holder = (HomeViewPagerHolder) assem.holderLazy.getValue();
        // A null holder yields null rather than an exception, so callers must handle a missing
        // state.
        if (holder != null) {
            return holder.state;
        } else {
            return null;
        }
    }
}
