/*
 * Adapts a one-argument Kotlin function to Consumer2, passing each value to the function between
 * TraceLogger begin and end markers that use a fixed tag.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SubscribeHelperConsumer implements Consumer2 {
    public final Function1 function;

    public SubscribeHelperConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("SubscribeHelperKt@784e.sam$io_reactivex_functions_Consumer$0");
        this.function.invoke(obj);
        TraceLogger.end("SubscribeHelperKt@784e.sam$io_reactivex_functions_Consumer$0");
    }
}
