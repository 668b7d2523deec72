/*
 * Lazily resolves the HomeViewPagerAbility for an assem. When KnitAbilityInjectStage2Holder is
 * enabled, the first lookup through the assem's ability host is stored in homeViewPagerAbility
 * under a lock on the assem, and later calls return it without locking. Otherwise each call
 * queries AbilityRegistry.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.mainfragment.HomeViewPagerAbility;
import com.ss.android.ugc.aweme.main.assems.mainfragment.MFUGAssem;

import kotlin.jvm.functions.Function0;

public final class HomeViewPagerAbilityGetter extends LambdaBase implements Function0 {
    public final MFUGAssem assem;

    public HomeViewPagerAbilityGetter(MFUGAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final Object invoke() {
        HomeViewPagerAbility value;
        if (KnitAbilityInjectStage2Holder.isEnabled()) {
            // Resolve once and cache on the assem (double-checked locking)
            MFUGAssem target = this.assem;
            HomeViewPagerAbility cached = target.homeViewPagerAbility;
            if (cached != null) {
                return cached;
            }

            synchronized (target) {
                value = target.homeViewPagerAbility;
                if (value == null) {
                    AbilityHost host = target.getAbilityHost();
                    // A null host or ability leaves the field null, so the next call tries again
                    // instead of reusing a failed result.
                    value = (host == null) ? null : (HomeViewPagerAbility) host.getAbility(HomeViewPagerAbility.class);
                    target.homeViewPagerAbility = value;
                }
            }
            return value;
        }

        // Flag-off path: no caching, one registry lookup per call.
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(this.assem), HomeViewPagerAbility.class, null);
    }
}
