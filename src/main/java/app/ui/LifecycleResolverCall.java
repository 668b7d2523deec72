/*
 * A zero-argument function that asks the supplied owner provider for a lifecycle owner and passes
 * it to the parent scope's create method, returning whatever create returns.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class LifecycleResolverCall extends LambdaBase implements Function0 {
    public final ParentScope resolver;
    public final Function0 ownerProvider;

    @Override
    public Object invoke() {
        // The provider is called at each invocation rather than at construction, so the owner is
        // always current; a result that is not a LifecycleOwner throws ClassCastException.
        return resolver.create(
                (LifecycleOwner) ownerProvider.invoke());
    }

    public LifecycleResolverCall(ParentScope parentScope, Function0 ownerProvider) {
        super(0);
        this.resolver = parentScope;
        this.ownerProvider = ownerProvider;
    }
}
