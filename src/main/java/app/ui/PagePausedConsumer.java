/*
 * Consumer that passes each page host it receives to ResAltasCore.onPageEvent with the paused
 * label, between trace begin and end markers.
 */
package app.ui;

public final class PagePausedConsumer<T> implements Consumer2 {
    public static final PagePausedConsumer INSTANCE = new PagePausedConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("ResAltasCore@f32f.subscribePageEvents$2");
        ResAltasCore.onPageEvent((ScenePageHost) obj, "paused");
        TraceLogger.end("ResAltasCore@f32f.subscribePageEvents$2");
    }
}
