package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class NoOpLongCallback extends Lambda implements Function2 {
    public static final int DEFAULT_VALUE = 0;

    static {
        new NoOpLongCallback();
    }

    public NoOpLongCallback() {
        super(2);
    }

    /**
     * A non-Number second argument throws ClassCastException, and a null one throws
     * NullPointerException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).longValue();
        return Unit.INSTANCE;
    }
}
