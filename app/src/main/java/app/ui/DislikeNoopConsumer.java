/*
 * Shared success consumer that ignores its argument; its only work is a begin/end trace pair
 * recorded under one fixed label.
 */
package app.ui;

public final class DislikeNoopConsumer<T> implements Consumer2 {

    public static final DislikeNoopConsumer INSTANCE = new DislikeNoopConsumer();

    // 点击下不感兴趣的回调
    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("FYPNotInterestedAction@3550.execute$disposable$1");
        TraceLogger.end("FYPNotInterestedAction@3550.execute$disposable$1");
    }
}
