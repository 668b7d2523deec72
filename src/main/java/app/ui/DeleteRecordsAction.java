/*
 * Deletes every feed record whose aid is not in the given list, once the entity cache has been
 * initialised. It stores the number of deleted rows in the caller's IntHolder and logs the change
 * when cache logging is enabled.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeleteRecordsAction extends LambdaBase implements Function0 {
    public final IntHolder resultHolder;
    public final List<String> aidsToKeep;

    public final Object invoke() {
        FeedCacheManager.INSTANCE.getClass();
        // The entity cache is initialised before the DAO is fetched.
        FeedCacheManager.initEntityCache();
        FeedPbRecordDao dao = FeedCacheManager.getDao();
        List<String> ids = this.aidsToKeep;

        int deletedCount = dao.deleteExceptAids(ids);
        this.resultHolder.element = deletedCount;
        if (CacheLogger.isEnabled()) {
            FeedCacheManager.logDbChange("deleteAllFeedPBRecordExceptAidList", this.aidsToKeep);
        }

        return Unit.INSTANCE;
    }

    public DeleteRecordsAction(List aidsToKeep, IntHolder resultHolder) {
        super(0);
        this.resultHolder = resultHolder;
        this.aidsToKeep = aidsToKeep;
    }

}
