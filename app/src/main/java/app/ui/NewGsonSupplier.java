/*
 * Zero-argument Kotlin function returning a new Gson on every invoke, with the same body as
 * DefaultGsonSupplier.
 */
package app.ui;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NewGsonSupplier extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return new Gson();
    }

    public NewGsonSupplier() {
        super(0);
    }
}
