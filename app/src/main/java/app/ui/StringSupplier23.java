/*
 * Function object that returns the string given to its constructor on every invoke, or null if
 * null was passed in.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Trivial Function0 that returns a captured String.
 */
public final class StringSupplier23 extends Lambda implements Function0 {

    public final String value;

    public StringSupplier23(String value) {
        super(0);
        this.value = value;
    }

    @Override
    public final Object invoke() {
        return value;
    }
}
