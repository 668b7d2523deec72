/*
 * A zero-argument Kotlin function object whose invoke returns whatever
 * ExecutorHolder11.getExecutor() currently gives.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultRepoProvider extends Lambda implements Function0 {
    public DefaultRepoProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ExecutorHolder11.getExecutor();
    }
}
