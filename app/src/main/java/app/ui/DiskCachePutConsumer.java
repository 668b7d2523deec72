package app.ui;

/**
 * Consumer from ReceivedSubGiftDiskCacheController.put; only records a trace section.
 */
public final class DiskCachePutConsumer<T> implements Consumer2 {
    @Override
    public final void accept(Object object) {
        // The accepted value is ignored, whatever its type, including null.
        TraceSection.begin("ReceivedSubGiftDiskCacheController@ba38.put$disposable$3");
        TraceSection.end("ReceivedSubGiftDiskCacheController@ba38.put$disposable$3");
    }
}
