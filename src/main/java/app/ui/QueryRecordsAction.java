/*
 * Reads the feed records of one cache source type, passing the stored timestamp and the current
 * time to the DAO, and stores the list in the caller's ValueBox.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class QueryRecordsAction extends LambdaBase implements Function0 {
    public final ValueBox<List<AwemeInfo2>> resultHolder;
    public final CacheSource4 cacheSource;
    public final long timestamp;

    public final Object invoke() {
        ValueBox<List<AwemeInfo2>> holder = this.resultHolder;
        FeedCacheManager.INSTANCE.getClass();
        FeedPbRecordDao dao = FeedCacheManager.getDao();
        // The current time is taken when invoke runs, not at construction, so a delayed call
        // queries against the later time.
        holder.element = dao.getByTypeAndTime(this.cacheSource.getType(), this.timestamp, System.currentTimeMillis()); // 当前毫秒时间戳
        return Unit.INSTANCE;
    }

    public QueryRecordsAction(ValueBox<List<AwemeInfo2>> resultHolder, CacheSource4 cacheSource, long timestamp) {
        super(0);
        this.resultHolder = resultHolder;
        this.cacheSource = cacheSource;
        this.timestamp = timestamp;
    }

}
