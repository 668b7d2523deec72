/*
 * Kotlin no-argument function that returns the string given at construction on every invoke call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StringSupplier extends Lambda implements Function0 {
    public final String string;

    public StringSupplier(String string) {
        super(0);

        this.string = string;
    }

    @Override
    public final Object invoke() {
        return string;
    }
}
