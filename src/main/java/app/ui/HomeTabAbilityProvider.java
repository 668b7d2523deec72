/*
 * Builds a new LiveTabIconAssembly on each invoke, wrapping the HomeTabAbility taken from the
 * assem's lazy holder.
 */
package app.ui;

import com.bytedance.tiktok.homepage.mainfragment.HomeTabAbility;
import com.ss.android.ugc.aweme.feed.assems.LiveMainFragmentAssem;

import kotlin.jvm.functions.Function0;

public final class HomeTabAbilityProvider extends LambdaBase implements Function0 {
    public final LiveMainFragmentAssem assem;

    public HomeTabAbilityProvider(LiveMainFragmentAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final Object invoke() {
        // Forces homeTabAbilityLazy, whose value must be a HomeTabAbility or the cast throws.
        return new LiveTabIconAssembly((HomeTabAbility) assem.homeTabAbilityLazy.getValue());
    }
}
