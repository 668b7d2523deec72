/*
 * A stateless Runnable that turns on the static TakoMarkdownStyles.enabled flag inside trace
 * markers.
 */
package app.ui;

public final class EntityClickRunnable implements Runnable {
    /**
     * A single shared instance is enough because run reads no per-instance state.
     */
    public static final EntityClickRunnable INSTANCE = new EntityClickRunnable();

    @Override
    public final void run() {
        TraceLogger.begin("TakoAnswerBaseAssem@27d.onEntityClick$1");
        try {
            TakoMarkdownStyles.enabled = true;
        } catch (Throwable th) {
            // Ignorable throwables are dropped; other throwables propagate and skip the trace end.
            if (!ExceptionFilter.isIgnorable(th)) throw th;
        }
        TraceLogger.end("TakoAnswerBaseAssem@27d.onEntityClick$1");
    }
}
