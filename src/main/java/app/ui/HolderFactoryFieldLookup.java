/*
 * A zero-argument function that resolves the DeferredValue2 through
 * AssemVmLazyFactory.resolveHolder on every call. It returns the holder's factory field itself,
 * without invoking it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Returns the resolved holder's factory.
 */
public final class HolderFactoryFieldLookup extends LambdaBase
        implements Function0 {

    public final DeferredValue2 holder;

    public HolderFactoryFieldLookup(DeferredValue2 holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        DeferredValue.Holder  resolvedHolder = AssemVmLazyFactory.resolveHolder(holder);
        return resolvedHolder.factory;
    }
}
