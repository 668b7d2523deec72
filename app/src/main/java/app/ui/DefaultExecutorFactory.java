/*
 * Zero-argument function; each invoke builds a new LimitedExecutorService over
 * ExecutorHolder11.getExecutor() with size argument 2.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultExecutorFactory extends Lambda implements Function0 {
    public DefaultExecutorFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LimitedExecutorService(ExecutorHolder11.getExecutor(), 2);
    }
}
