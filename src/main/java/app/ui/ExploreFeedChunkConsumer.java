/*
 * Consumer that receives an ObservableRequest for one chunked feed query and subscribes an
 * ExploreFeedResultObserver to it. The observer is built from the six values captured at
 * construction. Because the same box objects, refresh flag, fetcher and load-more stream are
 * handed on, anything the observer stores in the boxes is visible to the code that created this
 * consumer. The subscription is wrapped in matching begin and end trace markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.explore.data.ExploreAwemeList;

public final class ExploreFeedChunkConsumer<T> implements Consumer2 {
    /**
     * Shared holders passed to the observer by reference, not copied; chunkStage tracks the chunk
     * stage that FetchStageUtil.next steps through.
     */
    public final ValueBox<ChunkWeight> chunkStage;
    public final ValueBox<ExploreAwemeList> finalResult;
    public final boolean isRefresh;
    public final ExploreFeedState2 apiFetcher;
    public final ValueBox<ExploreAwemeList> loadMoreResult;
    public final ResultStream<ExploreAwemeList> loadMoreJob;

    public ExploreFeedChunkConsumer(ValueBox<ChunkWeight> chunkStage, ValueBox<ExploreAwemeList> finalResult, boolean isRefresh, ExploreFeedState2 apiFetcher, ValueBox<ExploreAwemeList> loadMoreResult, ResultStream<ExploreAwemeList> loadMoreJob) {
        this.chunkStage = chunkStage;
        this.finalResult = finalResult;
        this.isRefresh = isRefresh;
        this.apiFetcher = apiFetcher;
        this.loadMoreResult = loadMoreResult;
        this.loadMoreJob = loadMoreJob;
    }

    @Override
    public final void accept(Object o) {
        // Both trace labels must match for the section to close; if subscribe throws, the end call
        // is not reached.
        TraceLogger.begin("ExploreFeedApi$RealExploreFeedApiService@f4c.queryForExploreAwemeListByChunk$5");
        ((ObservableRequest) o).subscribe(new ExploreFeedResultObserver(this.chunkStage, this.finalResult, this.isRefresh, this.apiFetcher, this.loadMoreResult, this.loadMoreJob));
        TraceLogger.end("ExploreFeedApi$RealExploreFeedApiService@f4c.queryForExploreAwemeListByChunk$5");
    }
}
