/*
 * Runnable that applies a stored callback to a stored LinkEventListener inside a trace section. It
 * swallows any throwable that ExceptionFilter reports as ignorable.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackOnUiRunnable implements Runnable {
    public final Function1<LinkEventListener, Unit> callback;
    public final LinkEventListener listener;

    public CallbackOnUiRunnable(Function1<? super LinkEventListener, Unit> function1, LinkEventListener listener) {
        this.callback = (Function1<LinkEventListener, Unit>) function1;
        this.listener = listener;
    }

    @Override
    public final void run() {
        TraceLogger.begin("RustLinker@e1b8.callbackOnUi$2");
        try {
            this.callback.invoke(this.listener);
        } catch (Throwable throwable) {
            // A throwable that is not ignorable is rethrown from here, so TraceLogger.end below is
            // skipped for it. Ignorable ones fall through to it.
            if (!ExceptionFilter.isIgnorable(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("RustLinker@e1b8.callbackOnUi$2");
    }
}
