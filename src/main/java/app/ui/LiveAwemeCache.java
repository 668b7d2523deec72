/*
 * Keeps a shared copy-on-write list of pending live Aweme entries, each tagged with an index and
 * the uptime when it was added. addLiveCard first drops any entry for the same Aweme object and
 * then appends a fresh one, and removeLiveCard drops an entry by identity. findLiveAweme returns
 * the oldest surviving entry whose numeric aid is positive, not excluded, and younger than a
 * limit. All three read the pending list through getPendingLiveCards; the active list and
 * serverDeletedLiveInfo are only declared here.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.live.ServerDeletedLiveInfo;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LiveAwemeCache {
    public static ServerDeletedLiveInfo serverDeletedLiveInfo;
    public static final DeferredValue2 pendingLiveCards = LazyFactory2.create(new PendingCacheFactory());
    public static final DeferredValue2 activeLiveCards = LazyFactory2.create(new ActiveCacheFactory());

    /**
     * Compares Aweme by reference, not equals. A null argument or no match leaves the list as it
     * was.
     */
    public static final void removeLiveCard(final Aweme aweme) {
        LiveAwemeEntry item = null;
        if (aweme == null) {
            return;
        }
        // The scan keeps only the first match and stops there, then a separate remove call drops
        // that entry.
        Iterator iterator = getPendingLiveCards().iterator();
        while (iterator.hasNext()) {
            LiveAwemeEntry liveConsumeInfo = (LiveAwemeEntry) iterator.next();
            if (liveConsumeInfo.aweme != aweme) {
                continue;
            }
            item = liveConsumeInfo;
            break;
        }
        if (item != null) {
            getPendingLiveCards().remove(item);
        }
    }

    public static CopyOnWriteArrayList<LiveAwemeEntry> getPendingLiveCards() {
        return (CopyOnWriteArrayList) pendingLiveCards.getValue();
    }

    /**
     * Walks the pending entries in the order they were appended, using one uptime snapshot for all
     * of them, and returns null when none qualifies. For example, an entry added at uptime 10000
     * and checked at 14000 with maxAgeMs 5000 has age 4000, which is under 5000, so it matches if
     * its id is allowed.
     */
    public static Aweme findLiveAweme(Set<Long> excludedIds, int maxAgeMs) {
        long uptimeMillis = SystemClock.uptimeMillis();
        Iterator iterator = getPendingLiveCards().iterator();
        while (iterator.hasNext()) {
            LiveAwemeEntry liveAwemeEntry = (LiveAwemeEntry) iterator.next();
            String aid = liveAwemeEntry.aweme.getAid();
            if (aid != null) {
                Long parsedId = LongParser.parseLongOrNull(aid);
                if (parsedId != null) {
                    long longValue = parsedId;
                    // excludedIds must be non-null. An entry is skipped when its aid is null, when
                    // its parse gives null, when the id is 0 or negative, or when its age equals
                    // or exceeds maxAgeMs.
                    if (longValue > 0L && !excludedIds.contains(Long.valueOf(longValue))
                            && uptimeMillis - liveAwemeEntry.timestamp < maxAgeMs) {
                        return liveAwemeEntry.aweme;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Removing first stops this method from adding a second entry for the same Aweme object, and a
     * re-added card moves to the end of the list. A negative index only removes, and adds nothing.
     */
    public static final void addLiveCard(final int index, final Aweme aweme) {
        if (aweme == null) {
            return;
        }
        removeLiveCard(aweme);
        if (index >= 0) {
            getPendingLiveCards().add(new LiveAwemeEntry(index, SystemClock.uptimeMillis(), aweme));
        }
    }
}
