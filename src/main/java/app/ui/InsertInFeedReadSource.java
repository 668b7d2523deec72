/*
 * Observable source that decides, on each subscribe, whether one history entry still needs storing
 * for the current user. It emits one status string naming the gid, then completes; the insert path
 * writes the entry to the cache before storage, as the bulk insert source does.
 */
package app.ui;

import com.ss.android.ugc.aweme.service.RecentGidsService;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * insertInFeedReadEntity: looks up the read records for the entry's gid and inserts the entry
 * unless a record with play status 0 was already read.
 */
public final class InsertInFeedReadSource<T> implements ObservableOnSubscribe {
    public final RecentGidsService service;
    public final HistoryRecordEntry entry;
    public final int tabType;
    public final int feedType;

    public InsertInFeedReadSource(RecentGidsService service, HistoryRecordEntry entry, int tabType, int feedType) {
        this.service = service;
        this.entry = entry;
        this.tabType = tabType;
        this.feedType = feedType;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        TraceLogger.begin("RecentGidsService@4f41.insertInFeedReadEntity$1");
        List list = service.getRecentGidsApi().queryReadEntities(entry.gid, ((AccountUserService) ServiceLocator31.getAccountService()).getCurUserId());
        Object obj = null;
        // Takes the first record with playStatus 0; later matches are ignored, and an empty list
        // leaves obj null.
        Iterator iterator = list.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            } else {
                Object next = iterator.next();
                if (((HistoryRecordEntry) next).playStatus == 0) {
                    obj = next;
                    break;
                }
            }
        }
        HistoryRecordEntry qa = (HistoryRecordEntry) obj;
        boolean z = true;
        // Only tab types 1 and 3 qualify for the override below.
        boolean z2 = tabType == 1 || tabType == 3;
        // The entry is treated as unread and inserted when no such record exists, its readTime is
        // 0, or the Keva flag is on with feedType 31 and a qualifying tab; e.g. tabType 3,
        // feedType 31 and the flag on insert even after a read at readTime 500.
        if (qa == null || qa.readTime == 0
            || (((Boolean) DefaultsHolder.lazyKeva.getValue()) && feedType == 31 && z2)) {
            z = false;
        }
        if (z) {
            emitter.onNext("insertFriendsFeedReadEntity read already " + entry.gid);
        } else {
            VideoConsumptionCache.cacheEntities(Collections.singletonList(entry));
            service.getRecentGidsApi().insertEntities(ListUtils16.toList(entry));
            emitter.onNext("insertFriendsFeedReadEntity unread insert " + entry.gid);
        }
        emitter.onComplete();
        TraceLogger.end("RecentGidsService@4f41.insertInFeedReadEntity$1");
    }
}
