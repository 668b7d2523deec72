/*
 * Zero-argument function that reads the debug flag from the StorageConfig its delegate returns and
 * boxes it as a Boolean.
 */
package app.ui;

import app.lambda.StorageConfigSupplier;

import kotlin.jvm.functions.Function0;

public final class ConfigValueSupplier extends Lambda implements Function0 {
    public final Function0<StorageConfig> delegate;

    public ConfigValueSupplier(StorageConfigSupplier delegate_) {
        super(0);
        delegate = delegate_;
    }

    @Override
    public final Object invoke() {
        // The delegate is invoked on every call, and a null result throws.
        return this.delegate.invoke().debugMode;
    }
}
