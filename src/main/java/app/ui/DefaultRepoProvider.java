package app.ui;

import X._0mlQ;

import kotlin.jvm.functions.Function0;

/**
 * Yields the executor from ExecutorHolder11 whenever invoked.
 */
public final class DefaultRepoProvider extends _0mlQ implements Function0 {
    public DefaultRepoProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ExecutorHolder11.getExecutor();
    }
}
