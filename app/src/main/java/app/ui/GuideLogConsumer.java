/*
 * Ignores each value it receives and only opens and closes one fixed trace section; its shared
 * INSTANCE handles the values of the guide's zoom-state subscription in
 * CanvasGuideDownloadListener.
 */
package app.ui;

public final class GuideLogConsumer<T> implements Consumer2 {
    public static final GuideLogConsumer INSTANCE = new GuideLogConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("CanvasGestureGuideWidget@3eca.threadListener$1$onSuccessed$2");
        TraceLogger.end("CanvasGestureGuideWidget@3eca.threadListener$1$onSuccessed$2");
    }
}
