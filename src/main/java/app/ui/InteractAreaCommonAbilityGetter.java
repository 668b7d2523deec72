/*
 * Resolves InteractAreaCommonAbility from the ability scope of the desc view's assem through
 * AbilityRegistry, performing the lookup again on every invoke with null as the third argument.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility;

import kotlin.jvm.functions.Function0;

public final class InteractAreaCommonAbilityGetter extends Lambda implements Function0 {
    public final VideoDescView descView;

    public InteractAreaCommonAbilityGetter(VideoDescView videoDescView) {
        super(0);
        this.descView = videoDescView;
    }

    @Override
    public final Object invoke() {
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(this.descView.descAssem), InteractAreaCommonAbility.class, null);
    }
}
