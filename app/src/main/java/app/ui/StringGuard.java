/*
 * Runs a callback with a string only when StringParser reports the string as non-empty; otherwise
 * nothing happens.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StringGuard {
    public static final void ifNotEmpty(String value, Function1<? super String, Unit> action) {
        if (StringParser.isNotEmpty(value)) {
            action.invoke(value);
        }
    }
}
