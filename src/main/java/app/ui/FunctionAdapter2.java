/*
 * Wraps a two-argument update function so that SignalRegistry can store it; invoke passes the
 * current value and the signal through unchanged and returns the result.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

public final class FunctionAdapter2 extends Lambda implements Function2 {
    public final Function2<CacheValue, Object, CacheValue> $function;

    public FunctionAdapter2(Function2<CacheValue, Object, CacheValue> function) {
        this.$function = function;
        super(2);
    }

    @Override
    public final Object invoke(Object current, Object signal) {
        return ((Function2) this.$function).invoke(current, signal);
    }
}
