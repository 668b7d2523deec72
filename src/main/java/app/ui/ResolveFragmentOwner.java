/*
 * Returns what AbilityRegistry.findEntry gives for the host's current lifecycle owner when that
 * owner is an AssemHost; any other owner, null included, throws IllegalStateException.
 */
package app.ui;

import X._0mlQ;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class ResolveFragmentOwner extends _0mlQ implements Function0 {
    public final LifecycleContextHost $target;

    public ResolveFragmentOwner(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$target = lifecycleContextHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean isHost;
        if (this.$target.getCurrentLifeCycleOwner() instanceof AssemHost) {
            isHost = true;
        } else {
            isHost = false;
        }
        if (isHost) {
            LifecycleOwner currentLifeCycleOwner = this.$target.getCurrentLifeCycleOwner();
            // The owner is read a second time and cast only after its own instanceof test, so if
            // this second read is not an AssemHost, the method returns null rather than throwing a
            // ClassCastException.
            AssemHost assemHost = null;
            if (currentLifeCycleOwner instanceof AssemHost) {
                assemHost = (AssemHost) currentLifeCycleOwner;
            }
            if (assemHost == null) {
                return null;
            }
            return AbilityRegistry.findEntry(assemHost);
        }
        throw new IllegalStateException("Check failed.");
    }
}
