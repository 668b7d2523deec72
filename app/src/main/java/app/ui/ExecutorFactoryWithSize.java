/*
 * Zero-argument function whose every invoke builds a new LimitedExecutorService over
 * ExecutorHolder11.getExecutor(), sized by the poolSize captured at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExecutorFactoryWithSize extends Lambda implements Function0 {
    public final int $poolSize;

    public ExecutorFactoryWithSize(int i) {
        super(0);
        this.$poolSize = i;
    }

    @Override
    public final Object invoke() {
        return new LimitedExecutorService(ExecutorHolder11.getExecutor(), this.$poolSize);
    }
}
