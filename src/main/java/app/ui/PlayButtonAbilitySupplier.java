/*
 * Zero-argument function that looks up the IPlayButtonAbility in the cell clean component's scope
 * through AbilityRegistry, passing null as the last argument.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.clean.CellCleanComponent;
import com.ss.android.ugc.feed.platform.panel.playbutton.IPlayButtonAbility;

import kotlin.jvm.functions.Function0;

public final class PlayButtonAbilitySupplier extends LambdaBase implements Function0<IPlayButtonAbility> {
    public final CellCleanComponent this$0;

    public PlayButtonAbilitySupplier(CellCleanComponent cellCleanComponent) {
        super(0);
        this.this$0 = cellCleanComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final IPlayButtonAbility invoke() {
        // Each invoke repeats the lookup; this class keeps no result of its own.
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(this.this$0), IPlayButtonAbility.class, null);
    }
}
