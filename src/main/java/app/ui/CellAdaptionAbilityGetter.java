/*
 * Fetches the CellAdaptionComponentAbility from the ability scope of the desc view's assem via
 * AbilityRegistry; each call performs a fresh lookup, with null passed as the third argument.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.component.adaption.CellAdaptionComponentAbility;

import kotlin.jvm.functions.Function0;

public final class CellAdaptionAbilityGetter extends Lambda implements Function0 {
    public final VideoDescView descView;

    public CellAdaptionAbilityGetter(VideoDescView videoDescView) {
        super(0);
        this.descView = videoDescView;
    }

    @Override
    public final Object invoke() {
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(this.descView.descAssem), CellAdaptionComponentAbility.class, null);
    }
}
