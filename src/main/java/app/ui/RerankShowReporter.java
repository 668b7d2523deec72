/*
 * Logs a rerank_show event the first time a reranked user cell is shown for a given cell key and
 * position. It takes the item from the bound cell, the rerank id and source from the cell when it
 * is a RerankCellHolder, and the story state from the story cache. Each show is recorded in
 * CellTracker.rerankShownMap, keyed first by cell key and then by prefix, uid and sequence, and
 * that shared map is what suppresses repeats. SkylightEventReporter.reportLocation clears the map
 * for one key or for all keys, after which shows are logged again.
 */
package app.ui;

import android.view.View;

import com.bytedance.ies.powerlist.PowerCell;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RerankShowReporter implements ClickListener12 {
    public final String cellKey;
    public final PowerCell<?> cell;

    /**
     * A null cell yields no item, so nothing is ever logged for it.
     */
    public RerankShowReporter(PowerCell powerCell, String str) {
        this.cellKey = str;
        this.cell = powerCell;
    }

    @Override
    public final void reportRerankShow(View view, String str) {
        RankedUserItem rankedUserItem;
        CellTracker cellTracker = CellTracker.INSTANCE;
        PowerCell<?> powerCell = this.cell;
        String str2 = this.cellKey;
        DiffItem2 diffItem2 = null;
        if (powerCell != null) {
            diffItem2 = powerCell.getItem();
        }
        boolean z = diffItem2 instanceof RankedUserItem;
        if (z) {
            rankedUserItem = (RankedUserItem) diffItem2;
        } else {
            rankedUserItem = null;
        }
        String buildCellPrefix = CellTracker.buildCellPrefix(rankedUserItem);
        User user = rankedUserItem != null ? rankedUserItem.getUser() : null;
        String uid = user != null ? user.getUid() : null;
        int reRankSequence = rankedUserItem != null ? rankedUserItem.getReRankSequence() : 0;
        Integer reRankType = rankedUserItem != null ? rankedUserItem.getReRankType() : null;
        // A missing rerank type falls back to the DEFAULT type's code.
        int type = reRankType != null ? reRankType.intValue() : RerankType.DEFAULT.getType();
        RerankInfo rerankInfo = null;
        if (powerCell instanceof RerankCellHolder) {
            RerankCellHolder rerankCellHolder = (RerankCellHolder) powerCell;
            if (rerankCellHolder != null) {
                rerankInfo = rerankCellHolder.getRerankInfo();
            }
        }
        // Only a ranked item with a positive sequence is reported. Sequence 0, which is also the
        // default when there is no item, logs nothing.
        if (reRankSequence > 0 && z) {
            // A missing rerank id or source is sent as an empty string rather than null.
            String str3 = rerankInfo != null ? rerankInfo.rerankId : null;
            if (str3 == null) {
                str3 = "";
            }
            String str4 = rerankInfo != null ? rerankInfo.rerankSource : null;
            if (str4 == null) {
                str4 = "";
            }
            CellTracker.checkUserChanged();
            // The dedup key is the prefix, uid and sequence appended in order. For example, prefix
            // P, uid 42 and sequence 3 give P423, and a null uid is appended as the text null.
            String build = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(buildCellPrefix).append(uid).append(reRankSequence));
            ConcurrentHashMap concurrentHashMap = CellTracker.rerankShownMap;
            ConcurrentHashMap concurrentHashMap2 = (ConcurrentHashMap) concurrentHashMap.get(str2);
            // report each rerank position only once per cell key
            if ((concurrentHashMap2 == null || concurrentHashMap2.get(build) == null) && rankedUserItem != null) {
                StoryAvatarState storyState = StoryCache.instance.getStoryState(ContentType4.STORY, rankedUserItem.getUid());
                // Story status is 1 when the cached state is 1 and 0 when it is 2. It is -1 for
                // any other state and when nothing is cached.
                int storyStatus = -1;
                if (storyState != null) {
                    Integer num = storyState.state;
                    if (num != null) {
                        int intValue = num.intValue();
                        if (intValue == 1) {
                            storyStatus = 1;
                        } else if (intValue == 2) {
                            storyStatus = 0;
                        }
                    }
                }
                String str5 = null;
                // A request id is sent only for story collection items that have a collection;
                // otherwise it is null.
                if (diffItem2 instanceof StoryCollectionItem) {
                    Aweme storyCollection = ((StoryCollectionItem) diffItem2).getStoryCollection();
                    if (storyCollection != null) {
                        str5 = storyCollection.getRequestId();
                    }
                }
                int cellIndex = CellTracker.getCellIndex(str2);
                SkylightCache3 skylightCache3 = SkylightCache3.INSTANCE;
                skylightCache3.getClass();
                SkylightCache3.getPageStates().get(cellIndex);
                // This gets or creates the key's inner map. putIfAbsent keeps whichever map was
                // stored first if another thread raced here, so no marks are lost.
                Object obj2 = concurrentHashMap.get(str2);
                if (obj2 == null) {
                    obj2 = new ConcurrentHashMap();
                    Object putIfAbsent = concurrentHashMap.putIfAbsent(str2, obj2);
                    if (putIfAbsent != null) {
                        obj2 = putIfAbsent;
                    }
                }
                ((Map) obj2).put(build, Integer.valueOf(reRankSequence));
                // The show is marked before logging, so a later call for the same key and position
                // skips the event.
                FypSkylightHelper.logEvent("rerank_show", new RerankShowEvent(str2, str5, uid, str3, storyStatus, reRankSequence, type, str4));
            }
        }
    }
}
