package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the value behind FcpCacheHelper.executor from ExecutorHolder11, not a config.
 */
public final class DefaultConfigSupplier extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return ExecutorHolder11.get();
    }

    public DefaultConfigSupplier() {
        super(0);
    }
}
