/*
 * Returns the string given at construction on every call; the field is final, and a null passed in
 * comes back null.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StringSupplier1 extends Lambda<Object> implements Function0<Object> {
    public final String value;

    public StringSupplier1(String value) {
        super(0);
        this.value = value;
    }

    @Override
    public final Object invoke() {
        return this.value;
    }
}
