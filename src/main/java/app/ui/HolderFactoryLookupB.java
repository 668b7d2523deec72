package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Invokes the resolved holder's host factory, or returns null when it is not set.
 */
public final class HolderFactoryLookupB extends LambdaBase
        implements Function0 {

    public final DeferredValue2 holder;

    public HolderFactoryLookupB(DeferredValue2 holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        DeferredValue.Holder resolvedHolder = AssemVmLazyFactory.resolveHolder(holder);
        Function0<SearchTreeEntry> factory = resolvedHolder.hostFactory;
        // An unset host factory yields null. When it is set, it is called again on every invoke,
        // with no caching here.
        if (factory != null) {
            return factory.invoke();
        }
        return null;
    }
}
