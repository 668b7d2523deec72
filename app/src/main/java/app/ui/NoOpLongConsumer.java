package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class NoOpLongConsumer extends Lambda implements Function2 {
    public static final int DEFAULT_VALUE = 0;

    static {
        new NoOpLongConsumer();
    }

    public NoOpLongConsumer() {
        super(2);
    }

    /**
     * The Number cast fails with ClassCastException for non-numeric input and NullPointerException
     * for null.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).longValue();
        return Unit.INSTANCE;
    }
}
