/*
 * Returns the AbilityScope that AbilityRegistry holds for the host's current lifecycle owner,
 * after requiring that owner to be an AssemHost.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class LifecycleOwnerHolderGetter1 extends LambdaBase implements Function0 {
    public final LifecycleContextHost $receiver;

    public LifecycleOwnerHolderGetter1(LifecycleContextHost $receiver) {
        super(0);
        this.$receiver = $receiver;
    }
    @Override
    public Object invoke() {
        boolean isAssemHost;
        if (this.$receiver.getCurrentLifeCycleOwner() instanceof AssemHost) {
            isAssemHost = true;
        } else {
            isAssemHost = false;
        }
        // A null owner, or one that is not an AssemHost, throws IllegalStateException with Check
        // failed, and no scope lookup is made for it.
        if (!isAssemHost) {
            throw new IllegalStateException("Check failed.");
        }
        LifecycleOwner currentLifeCycleOwner = this.$receiver.getCurrentLifeCycleOwner();
        AbilityScope abilityScope = null;
        // The owner is read a second time here. getScope is called only if that read is an
        // AssemHost; otherwise the result stays null.
        if (currentLifeCycleOwner instanceof AssemHost) {
            AssemHost owner = (AssemHost) currentLifeCycleOwner;
            if (owner != null) {
                abilityScope = AbilityRegistry.getScope(owner);
            }
        }
        return abilityScope;
    }
}
