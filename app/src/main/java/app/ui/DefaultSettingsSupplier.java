package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Every call returns whatever MainThreadHandler.get() gives at that moment.
 */
public final class DefaultSettingsSupplier
        extends LambdaBase
        implements Function0 {

    public DefaultSettingsSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        return MainThreadHandler.get();
    }
}
