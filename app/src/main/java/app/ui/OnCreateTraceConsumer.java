/*
 * Consumer that ignores its argument and only opens, then closes, a named trace section, so the
 * call shows up in traces.
 */
package app.ui;

public final class OnCreateTraceConsumer<T> implements Consumer2 {
    public static final OnCreateTraceConsumer INSTANCE = new OnCreateTraceConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceSection.begin("InteractCutShortWidget@d722.onCreate$5");
        TraceSection.end("InteractCutShortWidget@d722.onCreate$5");
    }
}
