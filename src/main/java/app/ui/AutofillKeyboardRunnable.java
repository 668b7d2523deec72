/*
 * Delayed task that calls onKeyboardShown on a boxed AutofillBannerHost with a stored distance and
 * intersect flag. It makes the call only if AdValidator still reports the keyboard visible when
 * the task runs, and it wraps the work in trace begin and end markers.
 */
package app.ui;

public final class AutofillKeyboardRunnable implements Runnable {
    public final ValueBox<AutofillBannerHost> holder;
    public final int distance;
    public final boolean intersect;

    public AutofillKeyboardRunnable(final ValueBox<AutofillBannerHost> holder, final int distance, final boolean intersect) {
        this.holder = holder;
        this.distance = distance;
        this.intersect = intersect;
    }

    @Override
    public void run() {
        TraceLogger.begin("AdAutofillKeyboardManager@6061.handleAutofillKeyboardListener$2");

        try {
            // Rechecked at run time, so a keyboard hidden during the delay cancels the call.
            if (AdValidator.keyboardVisible) {
                AutofillBannerHost host = this.holder.element;
                if (host != null) {
                    host.onKeyboardShown(this.distance, this.intersect);
                }
            }
        } catch (Throwable th) {
            // Throwables that the filter handles are swallowed and the trace end below still runs;
            // any others are rethrown.
            if (!ExceptionFilter.handle(th)) {
                throw th; 
            }
        }

        TraceLogger.end("AdAutofillKeyboardManager@6061.handleAutofillKeyboardListener$2");
    }
}
