/*
 * Zero-argument function that builds a new Gson on each invoke; it extends LambdaBase rather than
 * Kotlin's Lambda.
 */
package app.ui;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;

public final class GsonSupplier extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return new Gson();
    }

    public GsonSupplier() {
        super(0);
    }
}
