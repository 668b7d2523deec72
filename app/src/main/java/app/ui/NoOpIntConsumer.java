/*
 * Kotlin two-argument function that unboxes its second argument as a Number, drops the value and
 * always returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class NoOpIntConsumer extends Lambda implements Function2 {

    public static final int ZERO_INDEX = 0;

    static {
        new NoOpIntConsumer();
    }

    public NoOpIntConsumer() {
        super(2);
    }

    @Override
    public final Unit invoke(Object skippedCount, Object currentOffset) {
        ((Number) currentOffset).intValue();
        return Unit.INSTANCE;

    }

}
