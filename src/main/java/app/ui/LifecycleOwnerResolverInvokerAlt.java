/*
 * Zero-argument function that defers scope creation: each invoke calls the stored lifecycle-owner
 * getter and passes its result to the resolver's create method.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class LifecycleOwnerResolverInvokerAlt extends Lambda implements Function0<Object> {
    public final ParentScope resolver;
    public final Function0<LifecycleOwner> lifecycleOwnerGetter;
    public LifecycleOwnerResolverInvokerAlt(ParentScope resolver, Function0<LifecycleOwner> lifecycleOwnerGetter) {
        super(0);
        this.resolver = resolver;
        this.lifecycleOwnerGetter = lifecycleOwnerGetter;
    }
    @Override
    public Object invoke() {
        // The getter runs first, so an exception it throws, such as NonNullLifecycleOwnerGetter's
        // null check, stops create from running.
        return resolver.create(lifecycleOwnerGetter.invoke());
    }
}
