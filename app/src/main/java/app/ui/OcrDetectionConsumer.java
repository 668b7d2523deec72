/*
 * A stateless singleton Consumer2 whose accept ignores its argument and only opens and closes one
 * trace section under the same label.
 */
package app.ui;

public final class OcrDetectionConsumer<T> implements Consumer2 {
    public static final OcrDetectionConsumer INSTANCE = new OcrDetectionConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("VisualSearchBackgroundFragmentV2@d825.startDetectingOcr$2");
        TraceLogger.end("VisualSearchBackgroundFragmentV2@d825.startDetectingOcr$2");
    }
}
