/*
 * Function object bound to one HomeViewPagerAssem. Each invoke reads the holder and the ability
 * scope again and caches nothing, so a later call can find an adapter that did not exist earlier.
 */
package app.ui;

import com.ss.android.ugc.aweme.main.assems.mainfragment.HomeViewPagerAssem;
import com.ss.android.ugc.aweme.main.assems.mainfragment.IMFAbility;

import kotlin.jvm.functions.Function0;

/**
 * 先从 HomeViewPagerHolder 取 tab 页适配器，取不到时再从 IMFAbility 获取。
 */
public final class HomeViewPagerFeatureProvider extends LambdaBase implements Function0 {
    public final HomeViewPagerAssem homeViewPagerAssem;


    @Override
    public final Object invoke() {

        // The holder value can be null. A holder whose adapter is null also falls through to the
        // ability lookup.
        HomeViewPagerHolder holder = (HomeViewPagerHolder) homeViewPagerAssem.homeViewPagerHolder.getValue();

        TabPagerAdapter2 adapter = null;
        if (holder != null) {
            adapter = holder.adapter;
            if (adapter != null) {
                return adapter;
            }
        }

        SearchTreeEntry registry = AbilityRegistry.getScope(homeViewPagerAssem);

        IMFAbility ability = (IMFAbility) AbilityRegistry.getAbility(registry, IMFAbility.class, null);


        // Returns null only when the assem's scope yields no IMFAbility.
        if (ability != null) {
            return ability.getTabPagerAdapter();
        } else {
            return null;
        }

    }

    public HomeViewPagerFeatureProvider(HomeViewPagerAssem assem) {
        this.homeViewPagerAssem = assem;
        super(0);
    }
}
