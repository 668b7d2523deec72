/*
 * Zero-argument function that looks up the IRootAbility registered in the digg panel component's
 * scope through AbilityRegistry, with null as the last argument.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.panel.IRootAbility;
import com.ss.android.ugc.feed.platform.panel.digg.DiggPanelComponent;

import kotlin.jvm.functions.Function0;

public final class DiggPanelRootAbilitySupplier extends LambdaBase implements Function0<IRootAbility> {
    public final DiggPanelComponent this$0;

    public DiggPanelRootAbilitySupplier(DiggPanelComponent diggPanelComponent) {
        super(0);
        this.this$0 = diggPanelComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final IRootAbility invoke() {
        // Nothing is cached; each invoke repeats the scope and registry lookups.
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(this.this$0), IRootAbility.class, null);
    }
}
