/*
 * Subscribe action for a realtime top-module fetch. When subscribed, it asks the skylight data
 * source for a feed under the manual-refresh event. A RealtimeSkylightCallback forwards the
 * outcome to the emitter. With no data source, the emitter gets an IllegalStateException.
 */
package app.ui;

public final class RealtimeFetchSubscriber<T> implements SubscribeAction {
    public final SkylightDataSource skylightManager;
    public final long startTime;
    public final String scene;
    public final ModuleTrace trace;

    public RealtimeFetchSubscriber(SkylightDataSource skylightDataSource, long j, String str, ModuleTrace moduleTrace) {
        this.skylightManager = skylightDataSource;
        this.startTime = j;
        this.scene = str;
        this.trace = moduleTrace;
    }

    @Override
    public final void subscribe(FeedEmitter emitter) {
        TraceSection.begin("MultiTopLiveDataCacheManager@22c1.fetchTopModuleDataRealtime$1");
        SkylightDataSource skylightDataSource = this.skylightManager;
        if (skylightDataSource != null) {
            SkylightEvent skylightEvent = SkylightEvent.MULTI_TOPLIVE_MANUAL_REFRESH;
            long j = this.startTime;
            String str = this.scene;
            ModuleTrace moduleTrace = this.trace;
            // The emitter must be a FeedCreateEmitter; any other type fails this cast with
            // ClassCastException.
            FeedCreateEmitter createEmitter = (FeedCreateEmitter) emitter;
            skylightDataSource.requestFeed(new RealtimeSkylightCallback(j, createEmitter, str, moduleTrace), skylightEvent);
        } else {
            emitter.onError(new IllegalStateException("skylightDataManager is null"));
        }
        TraceSection.end("MultiTopLiveDataCacheManager@22c1.fetchTopModuleDataRealtime$1");
    }
}
