package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Log line for the start of a subscription: {@link #invoke()} returns {@code SUBSCRIBE_START}.
 */
public final class SubscribeStartLog
        extends Lambda
        implements Function0 {

    public static final int VALUE = 0;

    static {
        new SubscribeStartLog();
    }

    public SubscribeStartLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Fixed text with nothing captured, so any instance gives the same result.
        return "SUBSCRIBE_START";
    }
}
