/*
 * A zero-argument Kotlin lambda that returns ExecutorHolder11.get() each time it is invoked;
 * FcpCacheHelper passes it to LazyFactory2.create.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultConfigSupplier extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return ExecutorHolder11.get();
    }

    public DefaultConfigSupplier() {
        super(0);
    }
}
