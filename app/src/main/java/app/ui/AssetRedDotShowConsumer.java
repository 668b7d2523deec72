/*
 * Stateless Consumer2 held in the static instance field; accept ignores its argument and only
 * opens and closes a trace span.
 */
package app.ui;

public final class AssetRedDotShowConsumer<T> implements Consumer2 {
    public static final AssetRedDotShowConsumer instance;

    static {
        AssetRedDotShowConsumer consumer = new AssetRedDotShowConsumer();
        instance = consumer;
    }

    public final void accept(Object result) {
        TraceLogger.begin("RedDotManager@1a7e.reportAssetRedDotShow$2");
        TraceLogger.end("RedDotManager@1a7e.reportAssetRedDotShow$2");
    }
}
