/*
 * Pairs two callbacks built from the constructor arguments: one forwards tag flag changes to the
 * holder's current slot controller, and the other returns the given assem.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUIAssem;

public final class PolicyBinding implements FlagBinding {

    public final PolicyFlagLambda flagCallback;
    public final AssemProviderLambda assemProvider;

    public PolicyBinding(PolicyHolder policyHolder, ReusedUIAssem<? extends AssemState> assem) {
        this.flagCallback = new PolicyFlagLambda(policyHolder);
        this.assemProvider = new AssemProviderLambda(assem);
    }

    @Override
    public final PolicyFlagLambda getFlagCallback() {
        return flagCallback;
    }

    @Override
    public final AssemProviderLambda getAssemProvider() {
        return assemProvider;
    }
}
