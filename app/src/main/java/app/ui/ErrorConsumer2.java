/*
 * Adapts a Kotlin error callback to Consumer2, passing each accepted throwable to it between a
 * matching pair of trace begin and end calls.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorConsumer2<T> implements Consumer2 {
    public final Function1<Throwable, Unit> onError;

    public ErrorConsumer2(Function1<? super Throwable, Unit> function1) {
        this.onError = (Function1<Throwable, Unit>) function1;
    }

    @Override
    public final void accept(Object th) {
        TraceLogger.begin("EmotePollEditVM@dffb.loadNextPage$2");
        ((Function1) this.onError).invoke(th);
        TraceLogger.end("EmotePollEditVM@dffb.loadNextPage$2");
    }
}
