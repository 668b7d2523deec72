/*
 * Adapts a one-argument Kotlin function to Consumer2, so each accepted value goes to the function,
 * wrapped in TraceLogger begin and end calls with one fixed tag.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class RxViewModelDispatcherConsumer implements Consumer2 {
    public final Function1 function;

    public RxViewModelDispatcherConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("RxViewModelDispatcherKt@2a43.sam$io_reactivex_functions_Consumer$0");
        this.function.invoke(obj);
        TraceLogger.end("RxViewModelDispatcherKt@2a43.sam$io_reactivex_functions_Consumer$0");
    }
}
