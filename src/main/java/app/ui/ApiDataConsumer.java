/*
 * Side-effect step for the podcast API stream, attached by getApiData through doOnNext. Each item
 * passed to accept is cast to ApiResponse and written to the file cache, wrapped in trace markers.
 */
package app.ui;

public final class ApiDataConsumer<T> implements Consumer2 {
    public static final ApiDataConsumer instance = new ApiDataConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("LivePodcastDataManager@2f90.getApiData$1");
        ApiResponse apiResponse = (ApiResponse) obj;
        LivePodcastDataManager livePodcastDataManager = LivePodcastDataManager.INSTANCE;
        livePodcastDataManager.getClass();
        LivePodcastDataManager.storeFileCacheData(apiResponse);
        TraceLogger.end("LivePodcastDataManager@2f90.getApiData$1");
    }
}
