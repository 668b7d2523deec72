/*
 * Behaves like ExecutorFactoryWithSize: each invoke wraps ExecutorHolder11.getExecutor() in a new
 * LimitedExecutorService sized by the captured poolSize.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExecutorFactoryWithSizeAlt extends Lambda implements Function0 {
    public final int $poolSize;

    public ExecutorFactoryWithSizeAlt(int i) {
        super(0);
        this.$poolSize = i;
    }

    @Override
    public final Object invoke() {
        return new LimitedExecutorService(ExecutorHolder11.getExecutor(), this.$poolSize);
    }
}
