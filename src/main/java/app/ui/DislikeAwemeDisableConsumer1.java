/*
 * Shared consumer that, inside a trace section, runs the no-argument
 * ChooseReasonCallbacks.disableCallback when one is set and ignores the value it receives.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DislikeAwemeDisableConsumer1<T> implements ValueConsumer {
    public static final DislikeAwemeDisableConsumer1 INSTANCE = new DislikeAwemeDisableConsumer1();

    @Override
    public final void accept(Object result) {
        TraceLogger.begin("ChooseReasonAPI@c47a.dislikeAweme$disable$1");
        // Read once into a local so the null check and the call use the same reference.
        Function0<Unit> callback = ChooseReasonCallbacks.disableCallback;

        if (callback != null) {
            callback.invoke();
        }

        TraceLogger.end("ChooseReasonAPI@c47a.dislikeAweme$disable$1");
    }
}
