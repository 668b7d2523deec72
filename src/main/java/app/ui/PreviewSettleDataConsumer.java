/*
 * Consumer for settle data in the preview guess board flow; it brackets a trace section and reads
 * a config map, and does nothing with the value it receives.
 */
package app.ui;

import java.util.Map;

public final class PreviewSettleDataConsumer<T> implements ValueConsumer {
    public static final PreviewSettleDataConsumer INSTANCE = new PreviewSettleDataConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("PreviewGameLiveGuessBoardManager@613d.getSettleDataAndUpdateBoard$1$3");
        Map<String, Object> map = AppConfig2.DISABLE_GUESS_END_LIVE_LOG;
        TraceLogger.end("PreviewGameLiveGuessBoardManager@613d.getSettleDataAndUpdateBoard$1$3");
    }
}
