/*
 * Zero-argument Kotlin function whose invoke returns the literal "native" on every call, typed as
 * Object to satisfy Function0.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class NativeNameSupplier extends Lambda implements Function0 {
    public static final int INSTANCE = 0;

    static {
        new NativeNameSupplier();
    }

    public NativeNameSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "native";
    }
}
