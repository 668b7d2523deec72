/*
 * Function object that prunes cache records down to the currently cached aids. When syncGroupDb is
 * on, it also stores the video group database string under the DB key.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CacheInitTask extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        CacheKeyHelper.INSTANCE.getClass();
        // Pruning runs first, even when syncing is off.
        CacheRecordManager.deleteAllRecordsExcept(CacheKeyHelper.getCachedAids());

        Boolean enabled = (Boolean) PlayerColdCachePoolSettings.syncGroupDb.getValue();
        if (enabled) {
            String videoGroupDb = FeedCacheStore.getVideoGroupDb();
            String jsonString = videoGroupDb;

            CacheDbKey dbKey = CacheDbKey.DB;
            String keyName = dbKey.getValue();

            CacheKeyHelper.syncStore(keyName, jsonString);
        }

        return Unit.INSTANCE;
    }

    public CacheInitTask() {
        super(0);
    }
}
