/*
 * Shared stateless consumer that passes its argument to ChooseReasonCallbacks.onDisableWithValue,
 * if one is set, between trace markers.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ChooseReasonDisableConsumer<T>
implements Consumer2 {
    public static final ChooseReasonDisableConsumer INSTANCE = new ChooseReasonDisableConsumer<>();

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("ChooseReasonAPI@c47a.createKeyWords$disable$2");
        // Read on every call, so later changes take effect.
        Function1 function1 = ChooseReasonCallbacks.onDisableWithValue;
        if (function1 != null) {
            function1.invoke(o);
        }
        TraceLogger.end("ChooseReasonAPI@c47a.createKeyWords$disable$2");
    }
}
