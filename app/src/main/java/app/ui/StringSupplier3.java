/*
 * Returns the string captured by its constructor each time it is invoked; being final it never
 * changes, and null is returned as null.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StringSupplier3 extends Lambda<Object> implements Function0<Object> {
    public final String value;

    public StringSupplier3(String value) {
        super(0);
        this.value = value;
    }

    @Override
    public final Object invoke() {
        return this.value;
    }
}
