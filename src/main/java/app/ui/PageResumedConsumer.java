/*
 * For every ScenePageHost it accepts, calls ResAltasCore.onPageEvent with the resumed label,
 * bracketed by matching trace begin and end calls.
 */
package app.ui;

public final class PageResumedConsumer<T> implements Consumer2 {
    public static final PageResumedConsumer INSTANCE = new PageResumedConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("ResAltasCore@f32f.subscribePageEvents$1");
        ResAltasCore.onPageEvent((ScenePageHost) obj, "resumed");
        TraceLogger.end("ResAltasCore@f32f.subscribePageEvents$1");
    }
}
