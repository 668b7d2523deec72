/*
 * Applies a precomputed text to a TextView when run, then invokes an optional callback. The view
 * is held through a weak reference, so a queued task does not keep it alive. If the view has been
 * collected, no text is set and the callback is skipped. The run is bracketed by TraceLogger begin
 * and end calls that use the same label.
 */
package app.ui;

import android.text.PrecomputedText;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runnable that sets precomputed text on a weakly referenced TextView.
 */
public final class AsyncTextSetter2 implements Runnable {

    public final PrecomputedText text;
    public final WeakReference<TextView> viewRef;
    public final Function0<Unit> callback;

    public AsyncTextSetter2(
            WeakReference<TextView> viewRef,
            PrecomputedText text,
            Function0<Unit> callback) {
        this.viewRef = viewRef;
        this.text = text;
        this.callback = callback;
    }

    @Override
    public void run() {
        TraceLogger.begin("SearchTextViewOpt@18e7.asyncSetText$1$1$1");
        try {
            TextView textView = this.viewRef.get();
            // A null view means it was collected; the callback runs only after text has been set.
            if (textView != null) {
                textView.setText(this.text);
                Function0<Unit> callback = this.callback;
                if (callback != null) {
                    callback.invoke();
                }
            }
        } catch (Throwable e) {
            // Throwables that ExceptionFilter reports as handled are swallowed, so the end call
            // below still runs; any other throwable is rethrown.
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("SearchTextViewOpt@18e7.asyncSetText$1$1$1");
    }
}
