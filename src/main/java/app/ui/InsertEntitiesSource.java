/*
 * On each subscribe, writes the same list to VideoConsumptionCache and then to storage before
 * emitting Unit, so a second subscription inserts the entries again.
 */
package app.ui;

import com.ss.android.ugc.aweme.service.RecentGidsService;

import java.util.List;

import kotlin.Unit;

/**
 * insertEntitiesRx: caches the entities with VideoConsumptionCache.cacheEntities, inserts them
 * through the service's DAO, then emits Unit.INSTANCE.
 */
public final class InsertEntitiesSource<T> implements ObservableOnSubscribe {
    public final List<HistoryRecordEntry> entities;
    public final RecentGidsService service;

    public InsertEntitiesSource(List<HistoryRecordEntry> entities, RecentGidsService service) {
        this.entities = entities;
        this.service = service;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        TraceLogger.begin("RecentGidsService@4f41.insertEntitiesRx$1");
        VideoConsumptionCache.cacheEntities(entities);
        // If this insert throws, the cache already holds the entries but neither a value nor
        // completion is emitted.
        service.getRecentGidsApi().insertEntities(entities);
        emitter.onNext(Unit.INSTANCE);
        emitter.onComplete();
        TraceLogger.end("RecentGidsService@4f41.insertEntitiesRx$1");
    }
}
