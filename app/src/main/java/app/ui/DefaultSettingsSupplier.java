/*
 * Zero-argument Kotlin function object whose invoke returns whatever MainThreadHandler.get()
 * yields, fresh on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultSettingsSupplier
        extends Lambda
        implements Function0 {

    public DefaultSettingsSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        return MainThreadHandler.get();
    }
}
