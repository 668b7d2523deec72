package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Log line for the first emission: {@link #invoke()} returns {@code SUBSCRIBE_ON_NEXT first=1}.
 */
public final class SubscribeOnNextLog
        extends Lambda
        implements Function0 {

    public static final int VALUE = 0;

    static {
        new SubscribeOnNextLog();
    }

    public SubscribeOnNextLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // "first=1" is literal text, not a counted value; this class keeps no state.
        return "SUBSCRIBE_ON_NEXT first=1";
    }
}
