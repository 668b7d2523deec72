/*
 * Continuation run when the task that opens the public-post stream finishes. A non-null
 * ObservableRequest result gets a PublicPostStreamObserver built from the same arguments, which
 * takes over chunk handling. A null result falls back to an ordinary fetch through the model and
 * reports a REQUEST_PERIOD failure. The method always returns null.
 */
package app.ui;

public final class RequestPostStreamTask implements Continuation2 {

    public final ProfileAwemeModel model;
    /**
     * Passed on by reference, so the observer updates the same stage cell the creator holds.
     */
    public final int[] stageHolder;
    public final FeedEmitter emitter;

    public final FeedParam feedParam;
    public final boolean isRefresh;
    public final String cursor;
    public final int queryType;
    public final long lastTime;
    public final long maxTime;
    public final int count;
    public final String pageToken;
    public final int scene;
    public final int sortType;
    public final boolean isFirst;
    public final String secUid;
    public final String extra;
    public final int chunkSize;
    public final int pageSize;

    /**
     * The emitter arrives as a FeedStreamEmitter and is kept as a FeedEmitter, the type the
     * observer takes.
     */
    public RequestPostStreamTask(ProfileAwemeModel model, int[] stageHolder, FeedStreamEmitter emitter,
                                 FeedParam feedParam, boolean isRefresh, String cursor, int queryType,
                                 long lastTime, long maxTime, int count, String pageToken, int scene,
                                 int sortType, boolean isFirst, String secUid, String extra,
                                 int chunkSize, int pageSize) {
        this.model = model;
        this.stageHolder = stageHolder;
        this.emitter = emitter;

        this.feedParam = feedParam;
        this.isRefresh = isRefresh;
        this.cursor = cursor;
        this.queryType = queryType;
        this.lastTime = lastTime;
        this.maxTime = maxTime;
        this.count = count;
        this.pageToken = pageToken;
        this.scene = scene;
        this.sortType = sortType;
        this.isFirst = isFirst;
        this.secUid = secUid;
        this.extra = extra;
        this.chunkSize = chunkSize;
        this.pageSize = pageSize;
    }

    @Override
    public Object then(TaskExecutor9 task) {
        ObservableRequest request =
                (ObservableRequest) task.getResult();

        // After subscribing, chunk, completion and failure callbacks all go to the observer rather
        // than to this task.
        if (request != null) {
            ChunkObserver observer = new PublicPostStreamObserver(
                    model, stageHolder, emitter,
                    feedParam, isRefresh, cursor, queryType,
                    lastTime, maxTime, count, pageToken,
                    scene, sortType, isFirst, secUid, extra,
                    chunkSize, pageSize
            );
            request.subscribe(observer);
        } else {
            // Without a stream, the fetch is replayed through fetchAsync with true as the last
            // argument, the same fallback the observer uses on a stream error. The failure is
            // charged to REQUEST_PERIOD rather than to the stageHolder value.
            Exception exception = new Exception("request post stream is null");

            model.fetchAsync(
                    isRefresh, cursor, queryType, lastTime, maxTime,
                    count, pageToken, scene, sortType, isFirst, secUid,
                    extra, chunkSize, pageSize, true
            );

            ComponentCache.report(
                    true,
                    RequestStage.REQUEST_PERIOD.ordinal(),
                    false,
                    Boolean.FALSE,
                    exception,
                    model.mListQueryType,
                    Boolean.FALSE
            );
        }

        return null;
    }
}
