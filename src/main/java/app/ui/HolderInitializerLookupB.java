package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Invokes the resolved holder's board factory, or returns null when it is not set.
 */
public final class HolderInitializerLookupB extends LambdaBase
        implements Function0 {

    public final DeferredValue2 holder;

    public HolderInitializerLookupB(DeferredValue2 holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        DeferredValue.Holder resolvedHolder = AssemVmLazyFactory.resolveHolder(holder);
        Function0<BoardFactoryProvider> initializer = resolvedHolder.boardFactory;
        // An unset board factory yields null. When it is set, it is called again on every invoke,
        // and nothing here caches the result.
        if (initializer != null) {
            return initializer.invoke();
        }
        return null;
    }
}
