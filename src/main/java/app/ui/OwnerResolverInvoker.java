/*
 * Obtains a lifecycle owner from the supplied provider and passes it to the parent scope's create,
 * returning whatever create returns.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class OwnerResolverInvoker extends LambdaBase implements Function0 {
    public final ParentScope resolver;
    public final Function0 ownerProvider;

    public OwnerResolverInvoker(ParentScope resolver, Function0 ownerProvider) {
        super(0);
        this.resolver = resolver;
        this.ownerProvider = ownerProvider;
    }

    @Override
    public Object invoke() {
        // The provider runs on each invoke; a result that is not a LifecycleOwner throws
        // ClassCastException, while null passes the cast.
        LifecycleOwner owner = (LifecycleOwner)this.ownerProvider.invoke();
        return this.resolver.create(owner);
    }
}
