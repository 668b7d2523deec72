/*
 * Kotlin no-argument function that returns a fixed list of five integer type ids.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultTypeIds extends Lambda<Integer[]> implements Function0<Integer[]> {
    public DefaultTypeIds() { super(0); }

    @Override
    public final Integer[] invoke() {
        // A new array is created on every call, so callers may change their copy.
        return new Integer[]{5, 9, 8, 18, 19};
    }
}
