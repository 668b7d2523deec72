/*
 * Deferred call that holds every argument for ProfileAwemeModel.fetchPublicPostChunk and runs it
 * each time it is subscribed, passing the subscriber's emitter to receive the results. The fields
 * are fixed at construction.
 */
package app.ui;

public final class FeedLoadObservable implements EmissionSource {
    public final ProfileAwemeModel task;
    public final SortType sortParam;
    public final boolean useCache;
    public final String scene;
    public final int type;
    public final long startTime;
    public final long endTime;
    public final int offset;
    public final String tag;
    public final int limit;
    public final int page;
    /**
     * Fixed at false; the constructor takes no parameter for it.
     */
    public final boolean forceRefresh;
    public final String key;
    public final String token;
    public final int sortType;
    public final int count;

    /**
     * The parameter order differs from the order subscribe passes them on, so match the call below
     * by name when changing either side.
     */
    public FeedLoadObservable(ProfileAwemeModel task, SortType sortParam, boolean useCache, String scene, int type, long startTime, long endTime, int offset, String tag, int limit, int page, String key, String token, int sortType, int count) {


        this.task = task;
        this.sortParam = sortParam;
        this.useCache = useCache;
        this.scene = scene;
        this.type = type;
        this.startTime = startTime;
        this.endTime = endTime;
        this.offset = offset;
        this.tag = tag;
        this.limit = limit;
        this.page = page;
        this.forceRefresh = false;
        this.key = key;
        this.token = token;
        this.sortType = sortType;
        this.count = count;
    }

    @Override
    public final void subscribe(ResultSink emitter) {
        // The sink must be a ResultEmitter or the cast throws. Each subscription starts a fresh
        // fetch with the same arguments.
        this.task.fetchPublicPostChunk(this.type, this.offset, this.limit, this.page, this.sortType, this.count, this.startTime, this.endTime, this.sortParam, (ResultEmitter) emitter, this.scene, this.tag, this.key, this.token, this.useCache, this.forceRefresh);
    }
}
