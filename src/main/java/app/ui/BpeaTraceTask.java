/*
 * Passes a stored key and value to a KeyValueHandler between TraceLogger begin and end calls. It
 * first asks TraceHelper whether bpeaTraceContext is sampled, and ends the span afterwards only
 * when it is.
 */
package app.ui;

public final class BpeaTraceTask extends BaseTask {
    public final KeyValueHandler target;
    public final String key;
    public final String value;

    public BpeaTraceTask(KeyValueHandler handler, String str, String str2) {
        this.target = handler;
        this.key = str;
        this.value = str2;
    }

    @Override
    public final void run() {
        TraceLogger.begin("");
        boolean isSampled = TraceHelper.isSampled(bpeaTraceContext);
        try {
            try {
                this.target.handle(this.key, this.value);
            } catch (Throwable th) {
                // Throwables that TaskErrorHandler reports as handled are swallowed. Any other
                // throwable propagates after a sampled span is ended, and TraceLogger.end is then
                // skipped.
                if (!TaskErrorHandler.isHandled(th)) {
                    throw th;
                }
            }
        } catch (Throwable th) {
            if (isSampled) {
                TraceHelper.endSpan();
            }
            throw th;
        }
        if (isSampled) {
            TraceHelper.endSpan();
        }
        TraceLogger.end("");
    }
}
