/*
 * Builds a cache snapshot from the leading feed Skylight items, limited to a count that depends on
 * the scene. provide first collects candidates in list order, keeping only the following and story
 * items that the live and story cache flags allow. It then turns each candidate into a
 * SnapshotEntry keyed by a PORef on the user or the story author, and pairs the entries with a
 * user id. It returns null when the scene's count is not positive, when the list is empty, or when
 * no entry could be built.
 */
package app.ui;

import com.ss.android.ugc.aweme.dc.core.PORef;
import com.ss.android.ugc.aweme.dc.core.SnapshotEntry;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.story.inbox.StoryInboxItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

public final class FeedSkylightSnapshotEntryProvider implements SnapshotEntryProvider {
    /**
     * Scene value passed to getCacheCountForScene; a value of 0 also turns off live caching in
     * this provider.
     */
    public final int countLimit;

    public FeedSkylightSnapshotEntryProvider(int i) {
        this.countLimit = i;
    }

    @Override
    public final SnapshotInfo provide(List list) {
        int cacheCountForScene = SkylightCacheConfigs.getCacheCountForScene(this.countLimit);
        // A count of zero or less turns off caching for the scene.
        if (cacheCountForScene <= 0 || list.isEmpty()) {
            return null;
        }
        boolean storyCacheEnable = SkylightCacheConfigs.getConfig().storyCacheEnable;
        // Live items are taken only when the live flag is on and the scene value is non-zero.
        boolean liveEnabledForScene = SkylightCacheConfigs.getConfig().liveCacheEnable && this.countLimit != 0;
        ArrayList arrayList = new ArrayList(cacheCountForScene);
        Iterator<?> it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            // Collection stops once the candidate count is reached. Skipped items don't count
            // toward it. With a count of 2 and items [story, live, story], both flags on, only the
            // first two items are kept.
            if (arrayList.size() >= cacheCountForScene) {
                break;
            }
            // A story is kept when story caching is on. Any other item is kept only if it is a
            // following item and live caching applies to this scene.
            if (!storyCacheEnable || !(next instanceof StoryItem)) {
                if (liveEnabledForScene && (next instanceof SkylightFollowingItem)) {
                    arrayList.add(next);
                }
            } else {
                arrayList.add(next);
            }
        }
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
            SnapshotEntry snapshotEntry = null;
            if (obj instanceof SkylightFollowingItem) {
                SkylightFollowingItem skylightFollowingItem = (SkylightFollowingItem) obj;
                // The flag is read again here. The entry's extras hold the item's rank as
                // position, along with the user's interest type and relation type, all as strings.
                if (SkylightCacheConfigs.getConfig().liveCacheEnable) {
                    snapshotEntry = new SnapshotEntry(Collections.singletonList(new PORef(skylightFollowingItem.getUser().getUser().getUid(), LiveRefType.INSTANCE.name)), LiveEntryType.INSTANCE.name, MapUtilsKt.mapOfPairs(new Pair[]{new Pair("position", String.valueOf(skylightFollowingItem.getRankIndex())), new Pair("interest_user_type", String.valueOf(skylightFollowingItem.getUser().getInterestUserType())), new Pair("relation_type", String.valueOf(skylightFollowingItem.getUser().getRelationType()))}));
                }
            } else if (obj instanceof StoryItem) {
                if (SkylightCacheConfigs.getConfig().storyCacheEnable) {
                    StoryItem storyItem = (StoryItem) obj;
                    String authorUid = AwemeExtKt.getAuthorUid(storyItem.getStoryCollection());
                    // A story whose author uid is empty gets no entry, so there can be fewer
                    // entries than candidates.
                    if (!(authorUid.length() == 0)) {
                        snapshotEntry = new SnapshotEntry(Collections.singletonList(new PORef(authorUid, StoryCollectionRefType.INSTANCE.name)), StoryType.INSTANCE.name, null);
                    }
                }
            }
            if (snapshotEntry != null) {
                arrayList2.add(snapshotEntry);
            }
        }
        int i = OptimizerHelper.blackDenseRegionValue;
        Logger3.info("FeedSkylightSnapshotEntryProvider", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("provide: count limit = ").append(cacheCountForScene).append(", candidates size = ").append(arrayList.size()).append(", entries size = ").append(arrayList2.size())));
        // Returns null instead of a snapshot with no entries.
        if (arrayList2.isEmpty()) {
            return null;
        }
        Object last = ListUtils17.last(arrayList);
        // The user id is the story author when the last candidate is the current user's own inbox
        // story; in every other case it is the signed-in user's id.
        String userId = (!(last instanceof StoryInboxItem) || !((StoryInboxItem) last).isMe()) ? ((AccountService) ServiceLocator31.getService()).getCurUserId() : AwemeExtKt.getAuthorUid(((StoryInboxItem) last).getStoryCollection());
        return new SnapshotInfo(userId, arrayList2);
    }
}
