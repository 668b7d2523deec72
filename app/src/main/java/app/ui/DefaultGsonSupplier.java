/*
 * Zero-argument Kotlin function that builds and returns a new Gson instance every time it is
 * invoked.
 */
package app.ui;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultGsonSupplier extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return new Gson();
    }

    public DefaultGsonSupplier() {
        // Arity 0 passed to Lambda matches the Function0 interface.
        super(0);
    }
}
