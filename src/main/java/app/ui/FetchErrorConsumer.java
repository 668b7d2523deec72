/*
 * Adapts a FetchFailedHandler to the Consumer2 interface and wraps each forwarded error in trace
 * markers.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FetchErrorConsumer<T> implements Consumer2 {
    public final Function1<Throwable, Unit> onError;

    public FetchErrorConsumer(FetchFailedHandler fetchFailedHandler) {
        this.onError = fetchFailedHandler;
    }

    @Override
    public final void accept(Object res) {
        // The received object is handed to the handler between begin and end markers, so the trace
        // covers the whole failure handling.
        TraceLogger.begin("UserListAllPanelOP@3725.fetchData$2");
        ((Function1) this.onError).invoke(res);
        TraceLogger.end("UserListAllPanelOP@3725.fetchData$2");
    }
}
