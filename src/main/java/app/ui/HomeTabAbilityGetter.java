/*
 * Lazily resolves the HomeTabAbility for an assem. When AbilityFlag is on, the result is cached in
 * the assem's homeTabAbility field, filled under a lock on the assem so concurrent callers share
 * one lookup. Otherwise each call looks it up from the assem's registry scope.
 */
package app.ui;

import com.bytedance.tiktok.homepage.mainfragment.HomeTabAbility;
import com.ss.android.ugc.aweme.main.assems.mainfragment.MFUGAssem;

import kotlin.jvm.functions.Function0;

public final class HomeTabAbilityGetter extends LambdaBase implements Function0 {
    public final MFUGAssem assem;

    public HomeTabAbilityGetter(MFUGAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final Object invoke() {
        HomeTabAbility value;
        if (AbilityFlag.isEnabled()) {
            // Resolve once and cache on the assem (double-checked locking)
            MFUGAssem target = this.assem;
            HomeTabAbility cached = target.homeTabAbility;
            if (cached != null) {
                return cached;
            }

            synchronized (target) {
                value = target.homeTabAbility;
                if (value == null) {
                    AbilityHost host = target.getAbilityHost();
                    // A missing host stores null, so a later call finds no cached value and
                    // repeats the lookup.
                    value = (host == null) ? null : (HomeTabAbility) host.getAbility(HomeTabAbility.class);
                    target.homeTabAbility = value;
                }
            }
            return value;
        }

        // Uncached path: resolves on every call.
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(this.assem), HomeTabAbility.class, null);
    }
}
