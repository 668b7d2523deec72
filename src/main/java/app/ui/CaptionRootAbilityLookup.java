/*
 * Looks up RootCellCommonAbility in the ability scope of a CLACaptionAssemV2; each invoke resolves
 * the scope afresh and passes null as the last argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.autocaption.refactor.CLACaptionAssemV2;
import com.ss.android.ugc.feed.platform.cell.RootCellCommonAbility;

import kotlin.jvm.functions.Function0;

public final class CaptionRootAbilityLookup extends LambdaBase implements Function0 {
    public final CLACaptionAssemV2 assem;

    public CaptionRootAbilityLookup(CLACaptionAssemV2 assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final Object invoke() {
        return AbilityResolver.getAbility(AbilityResolver.getScope(assem), RootCellCommonAbility.class, null);
    }
}
