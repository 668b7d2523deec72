/*
 * Shared singleton consumer that ignores its value; each accept call only records begin and end
 * trace markers.
 */
package app.ui;

public final class PreloadFetchConsumer<T> implements Consumer2 {
    public static final PreloadFetchConsumer instance = new PreloadFetchConsumer();

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("PreloadMediaDataTask@4ab2.fetchImageDataList$2");
        TraceLogger.end("PreloadMediaDataTask@4ab2.fetchImageDataList$2");
    }
}
