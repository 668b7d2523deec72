package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Invokes the resolved holder's binding factory, or returns null when it is not set.
 */
public final class HolderBindingLookup extends LambdaBase
        implements Function0 {

    public final DeferredValue2 holder;

    public HolderBindingLookup(DeferredValue2 holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        DeferredValue.Holder  resolvedHolder = AssemVmLazyFactory.resolveHolder(holder);
        Function0<AssemBinding> bindingFactory = resolvedHolder.bindingFactory;
        // An unset binding factory yields null. When it is set, it is called again on every
        // invoke, and nothing here caches the result.
        if (bindingFactory != null) {
            return bindingFactory.invoke();
        }
        return null;
    }
}
