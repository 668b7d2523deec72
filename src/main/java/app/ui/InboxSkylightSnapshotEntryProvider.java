/*
 * Builds a cache snapshot from the leading inbox items, using the count configured for scene 3.
 * provide collects live-notice and story candidates in list order, as the live and story cache
 * flags allow. Each candidate becomes a SnapshotEntry keyed by a PORef on the notice user or the
 * story author, with priority and position data in its extras. The entries are then paired with a
 * user id. It returns null when the count is not positive, when the list is empty, or when no
 * entry results.
 */
package app.ui;

import com.ss.android.ugc.aweme.dc.core.PORef;
import com.ss.android.ugc.aweme.dc.core.SnapshotEntry;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.inbox.response.InboxLiveNotice;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.story.inbox.StoryInboxItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;

public final class InboxSkylightSnapshotEntryProvider implements SnapshotEntryProvider {
    @Override
    public final SnapshotInfo provide(List list) {
        SnapshotEntry snapshotEntry;
        // The inbox always asks for the count of scene 3.
        int cacheCountForScene = SkylightCacheConfigs.getCacheCountForScene(3);
        if (cacheCountForScene <= 0 || list.isEmpty()) {
            return null;
        }
        boolean storyCacheEnable = SkylightCacheConfigs.getConfig().storyCacheEnable;
        // Unlike the feed provider, live caching here depends only on the config flag.
        boolean liveCacheEnable = SkylightCacheConfigs.getConfig().liveCacheEnable;
        ArrayList arrayList = new ArrayList(cacheCountForScene);
        Iterator<?> it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            // Collection stops at the count, and skipped items don't count toward it. With a count
            // of 1, items [other, live notice, story] and both flags on, only the live notice is
            // kept.
            if (arrayList.size() >= cacheCountForScene) {
                break;
            } else if (!liveCacheEnable || !(next instanceof InboxLiveNoticeItem)) {
                if (storyCacheEnable && (next instanceof StoryItem)) {
                    arrayList.add(next);
                }
            } else {
                arrayList.add(next);
            }
        }
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
            if (obj instanceof InboxLiveNoticeItem) {
                InboxLiveNoticeItem inboxLiveNoticeItem = (InboxLiveNoticeItem) obj;
                InboxLiveNotice notice = inboxLiveNoticeItem.getNotice();
                // A live notice with a missing notice, or a notice with no user, is skipped
                // without an entry.
                if (notice == null) {
                    continue;
                } else {
                    User user = notice.getUser();
                    if (user == null) {
                        continue;
                    } else {
                        // The extras hold the notice's type and priority, plus the item's re-rank
                        // sequence as position, all as strings.
                        snapshotEntry = new SnapshotEntry(Collections.singletonList(new PORef(user.getUid(), LiveRefType.INSTANCE.name)), LiveEntryType.INSTANCE.name, MapUtilsKt.mapOfPairs(new Pair[]{new Pair("type", String.valueOf(notice.getType())), new Pair("priority", String.valueOf(notice.getPriority())), new Pair("position", String.valueOf(inboxLiveNoticeItem.reRankSequence))}));
                    }
                }
            } else if (!(obj instanceof StoryItem)) {
                continue;
            } else {
                StoryItem storyItem = (StoryItem) obj;
                String authorUid = AwemeExtKt.getAuthorUid(storyItem.getStoryCollection());
                // Stories whose author uid is empty are skipped.
                if (!(authorUid.length() == 0)) {
                    String priority;
                    // Only inbox story items carry a priority. Other stories get an empty extras
                    // map rather than null.
                    if (storyItem instanceof StoryInboxItem) {
                        priority = String.valueOf(((StoryInboxItem) storyItem).getPriority());
                    } else {
                        priority = null;
                    }
                    // A LinkedHashMap keeps the extras in insertion order.
                    HashMap<String, String> extras = new LinkedHashMap<>();
                    if (priority != null) {
                        extras.put("priority", priority);
                    }
                    snapshotEntry = new SnapshotEntry(Collections.singletonList(new PORef(authorUid, StoryCollectionRefType.INSTANCE.name)), StoryType.INSTANCE.name, extras);
                } else {
                    continue;
                }
            }
            if (snapshotEntry != null) {
                arrayList2.add(snapshotEntry);
            }
        }
        int i = OptimizerHelper.blackDenseRegionValue;
        Logger3.info("InboxSkylightSnapshotEntryProvider", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("provide: count limit = ").append(cacheCountForScene).append(", candidates size = ").append(arrayList.size()).append(", entries size = ").append(arrayList2.size())));
        // Returns null instead of a snapshot with no entries.
        if (arrayList2.isEmpty()) {
            return null;
        }
        Object last = ListUtils17.last(arrayList);
        // The user id is the story author when the last candidate is the current user's own inbox
        // story, and the signed-in user's id otherwise.
        String userId = (!(last instanceof StoryInboxItem) || !((StoryInboxItem) last).isMe()) ? ((AccountService) ServiceLocator31.getService()).getCurUserId() : AwemeExtKt.getAuthorUid(((StoryInboxItem) last).getStoryCollection());
        return new SnapshotInfo(userId, arrayList2);
    }
}
