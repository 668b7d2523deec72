/*
 * Deferred lookup that resolves the cell adaption ability from the given root cell's ability scope
 * each time it is invoked.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.RootCellComponent;
import com.ss.android.ugc.feed.platform.cell.component.adaption.CellAdaptionComponentAbility;

import kotlin.jvm.functions.Function0;

public final class AdaptionAbilityProvider extends LambdaBase implements Function0 {
    public final RootCellComponent cell;

    public AdaptionAbilityProvider(RootCellComponent rootCellComponent) {
        super(0);
        this.cell = rootCellComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The scope is resolved again on every call, so nothing is cached between invocations; the
        // third argument is passed as null.
        return AbilityResolver.getAbility(AbilityResolver.getScope(this.cell), CellAdaptionComponentAbility.class, null);
    }
}
