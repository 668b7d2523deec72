/*
 * Shared stateless consumer that ignores its argument and runs ChooseReasonCallbacks.onDisable, if
 * one is set, between trace markers.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChooseReasonDisableAction<T>
implements Consumer2 {
    public static final ChooseReasonDisableAction INSTANCE = new ChooseReasonDisableAction<>();

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("ChooseReasonAPI@c47a.createKeyWords$disable$1");
        // Read on every call, so later changes take effect.
        Function0<Unit> function0 = ChooseReasonCallbacks.onDisable;
        if (function0 != null) {
            function0.invoke();
        }
        TraceLogger.end("ChooseReasonAPI@c47a.createKeyWords$disable$1");
    }
}
