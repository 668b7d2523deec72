/*
 * Lazily gives the ability scope of the host's current lifecycle owner, and throws
 * IllegalStateException when that owner is not an AssemHost.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class CurrentFragmentLambda extends LambdaBase implements Function0 {
    public final CellHost host;

    public CurrentFragmentLambda(CellHost cellHost) {
        super(0);
        this.host = cellHost;
    }

    @Override
    public Object invoke() {
        // The owner is read twice, so both reads must return the same AssemHost. The result can
        // still be null if the registry has no scope for it.
        if (this.host.getCurrentLifeCycleOwner() instanceof AssemHost) {
            AbilityScope abilityScope = null;
            LifecycleOwner currentLifeCycleOwner = this.host.getCurrentLifeCycleOwner();
            if (currentLifeCycleOwner instanceof AssemHost) {
                AssemHost assemHost = (AssemHost) currentLifeCycleOwner;
                if (assemHost != null) {
                    abilityScope = AbilityRegistry.getScope(assemHost);
                }
            }
            return abilityScope;
        }
        throw new IllegalStateException("Check failed.");
    }
}
