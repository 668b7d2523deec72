/*
 * Consumer shared as one instance that logs a Throwable's stack trace under the NinePatchUtil tag,
 * bracketed by a trace section.
 */
package app.ui;

public final class NinePatchDrawableFallbackConsumer<T> implements Consumer2 {
    public static final NinePatchDrawableFallbackConsumer INSTANCE = new NinePatchDrawableFallbackConsumer<>();

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("NinePatchUtil@39c.loadNinePatchDrawable$3");
        // The cast requires a Throwable; any other value throws ClassCastException and skips the
        // closing trace call.
        Logger26.logStackTrace(6, "NinePatchUtil", ((Throwable) o).getStackTrace());
        TraceLogger.end("NinePatchUtil@39c.loadNinePatchDrawable$3");
    }
}
