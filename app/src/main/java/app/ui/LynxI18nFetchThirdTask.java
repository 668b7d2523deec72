package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runnable that calls a stored Boolean callback with false inside a trace section and sends any
 * throwable to ExceptionFilter.
 */
public final class LynxI18nFetchThirdTask implements Runnable {

    public final Function1<Boolean, Unit> callback;

    public LynxI18nFetchThirdTask(Function1<? super Boolean, Unit> function1) {
        // The wildcard is cast away so the field has a plain Function1<Boolean, Unit> type. run
        // gives the callback only Boolean values.
        this.callback = (Function1<Boolean, Unit>) function1;
    }

    @Override
    public final void run() {
        TraceLog.begin("LynxI18nUtils@8acb.tryFetchCache$4$1");
        try {
            this.callback.invoke(Boolean.valueOf(false));
        } catch (Throwable throwable) {
            if (!ExceptionFilter.shouldSwallow(throwable)) {
                throw throwable;
            }
        }
        TraceLog.end("LynxI18nUtils@8acb.tryFetchCache$4$1");
    }
}
