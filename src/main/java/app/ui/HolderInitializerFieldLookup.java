/*
 * A zero-argument function that resolves the DeferredValue2 through
 * AssemVmLazyFactory.resolveHolder on every call. It returns the holder's initializer field as
 * stored, not the result of running it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Returns the resolved holder's initializer.
 */
public final class HolderInitializerFieldLookup extends LambdaBase
        implements Function0 {

    public final DeferredValue2 holder;

    public HolderInitializerFieldLookup(DeferredValue2 holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        DeferredValue.Holder  resolvedHolder = AssemVmLazyFactory.resolveHolder(holder);
        return resolvedHolder.initializer;
    }
}
