/*
 * Fetches InteractAreaMobCommonAbility for the ability scope of the desc view's assem via
 * AbilityRegistry; nothing is cached, so each invoke repeats the lookup with null as the third
 * argument.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.mob.InteractAreaMobCommonAbility;

import kotlin.jvm.functions.Function0;

public final class InteractAreaMobCommonAbilityGetter extends Lambda implements Function0 {
    public final VideoDescView descView;

    public InteractAreaMobCommonAbilityGetter(VideoDescView videoDescView) {
        super(0);
        this.descView = videoDescView;
    }

    @Override
    public final Object invoke() {
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(this.descView.descAssem), InteractAreaMobCommonAbility.class, null);
    }
}
