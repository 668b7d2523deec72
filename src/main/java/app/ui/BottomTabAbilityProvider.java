/*
 * Looks up the bottom-tab ability from the transformer's ability host and returns that ability's
 * tab animation callback. Each step is null-guarded, so a null host, an ability that resolves to
 * null, or a null callback all produce null instead of throwing.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.activity.BottomTabAbility;
import com.ss.android.ugc.aweme.homepage.ui.view.tab.TabAnimationTransformerV2;

import kotlin.jvm.functions.Function0;

public final class BottomTabAbilityProvider extends LambdaBase implements Function0<TabAnimationCallback> {
    public final TabAnimationTransformerV2 transformer;

    public BottomTabAbilityProvider(TabAnimationTransformerV2 transformer) {
        super(0);
        this.transformer = transformer;
    }

    @Override
    public final TabAnimationCallback invoke() {
        AbilityHost abilityHost = transformer.abilityHost;
        BottomTabAbility ability = abilityHost != null ? (BottomTabAbility) AbilityResolver.getAbility(abilityHost, BottomTabAbility.class, null) : null;
        TabAnimationCallback callback = ability != null ? ability.getTabAnimationCallback() : null;
        return callback instanceof TabAnimationCallback ? callback : null;
    }
}
