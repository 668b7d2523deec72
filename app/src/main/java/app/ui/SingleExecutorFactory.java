/*
 * Zero-argument function; each invoke builds a new LimitedExecutorService over
 * ExecutorHolder11.getExecutor() with size argument 1.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SingleExecutorFactory extends Lambda implements Function0 {
    public SingleExecutorFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LimitedExecutorService(ExecutorHolder11.getExecutor(), 1);
    }
}
