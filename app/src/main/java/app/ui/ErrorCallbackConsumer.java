/*
 * Adapts a Throwable-taking Kotlin function to the Consumer2 interface and wraps each call in
 * trace markers.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 错误回调消费者
 */
public final class ErrorCallbackConsumer<T> implements Consumer2 {
    public final Function1<Throwable, Unit> onError;

    public ErrorCallbackConsumer(Function1<? super Throwable, Unit> function1) {
        // The wildcard function is cast to the exact type so it can be stored in the field.
        this.onError = (Function1<Throwable, Unit>) function1;
    }

    @Override
    public final void accept(Object res) {
        // The received object goes to onError between the begin and end markers, so the traced
        // span covers the whole callback.
        TraceLogger.begin("UserListAllPanelOP@3725.loadNextPage$2");
        ((Function1) this.onError).invoke(res);
        TraceLogger.end("UserListAllPanelOP@3725.loadNextPage$2");
    }
}
