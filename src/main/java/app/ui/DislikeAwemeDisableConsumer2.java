/*
 * Shared consumer that, inside a trace section, passes its received value to
 * ChooseReasonCallbacks.disableResultCallback when that callback is set.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class DislikeAwemeDisableConsumer2<T> implements ValueConsumer {

    public static final DislikeAwemeDisableConsumer2 INSTANCE = new DislikeAwemeDisableConsumer2();

    @Override
    public final void accept(Object result) {
        TraceLogger.begin("ChooseReasonAPI@c47a.dislikeAweme$disable$2");
        // Read once into a local so the null check and the call use the same reference.
        Function1 callback = ChooseReasonCallbacks.disableResultCallback;

        if (callback != null) {
            callback.invoke(result);
        }

        TraceLogger.end("ChooseReasonAPI@c47a.dislikeAweme$disable$2");
    }
}
