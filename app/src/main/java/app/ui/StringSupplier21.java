/*
 * Zero-argument Kotlin function that returns the string given to its constructor on every invoke;
 * a null value is returned as null.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StringSupplier21 extends Lambda<Object> implements Function0<Object> {
    public final String value;

    public StringSupplier21(String value) {
        super(0);
        this.value = value;
    }

    @Override
    public final Object invoke() {
        return this.value;
    }
}
