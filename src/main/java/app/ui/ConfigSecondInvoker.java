/*
 * Reads the optional boardFactoryProvider from the holder's config and calls it, yielding null if
 * the config has none.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ConfigSecondInvoker extends LambdaBase implements Function0 {
    public final DeferredValue2 holder;

    public ConfigSecondInvoker(DeferredValue2 holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        // The config is looked up afresh on each invoke, so a provider set later is seen on the
        // next call.
        Function0<BoardFactoryProvider> boardFactoryProvider = AssemVmLazyFactory.getHolder(this.holder).boardFactoryProvider;
        return boardFactoryProvider != null ? boardFactoryProvider.invoke() : null;
    }
}
