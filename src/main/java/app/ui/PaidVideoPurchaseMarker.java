/*
 * Applies purchase results to playlist entries and selects the entries that still need buying.
 * filterPurchasedVideos flags the PaidContentInfo of each entry whose paid video id is in the
 * purchased set, and returns copies of those entries with new flags. collectUnpurchasedAwemeIds
 * gathers the aweme ids of up to batchSize locked entries. The first method changes the shared
 * Aweme objects themselves, so its flags show through every reference to those videos.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.PaidContentInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class PaidVideoPurchaseMarker {
    /**
     * No entry is dropped: the result has the same size and order as the input, and only the
     * entries in the set are replaced.
     */
    public static final List<FeedItemRef> filterPurchasedVideos(List<FeedItemRef> list, Set<Long> set, boolean z, boolean z2) {
        // An empty set returns the input list itself, so the last-purchased flags are not cleared
        // either.
        if (set.isEmpty()) {
            return list;
        }
        ArrayList<FeedItemRef> arrayList = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(list, 10));
        for (FeedItemRef feedItemRef : list) {
            if (set.contains(Long.valueOf(feedItemRef.videoItem.getPaidVideoId()))) {
                // Only the entry that matches the set's last element is flagged as last purchased
                // in order; which element is last depends on the set's iteration order.
                Long lastPurchasedId = ListUtils17.lastOrNull(set);
                long paidVideoId = feedItemRef.videoItem.getPaidVideoId();
                if (lastPurchasedId != null && lastPurchasedId.longValue() == paidVideoId) {
                    Aweme aweme = feedItemRef.videoItem.getAweme();
                    if (aweme != null) {
                        PaidContentInfo paidContentInfo = aweme.mPaidContentInfo;
                        if (paidContentInfo != null) {
                            paidContentInfo.setLastPurchasedVideoInOrder(true);
                        }
                    }
                }
                Aweme aweme2 = feedItemRef.videoItem.getAweme();
                if (aweme2 != null) {
                    PaidContentInfo paidContentInfo2 = aweme2.mPaidContentInfo;
                    if (paidContentInfo2 != null) {
                        paidContentInfo2.setHasPurchasedVideo(true);
                    }
                }
                // The full aweme gets the purchased flag too, so both objects for the video agree.
                Aweme fullAweme = feedItemRef.videoItem.getFullAweme();
                if (fullAweme != null) {
                    PaidContentInfo paidContentInfo3 = fullAweme.mPaidContentInfo;
                    if (paidContentInfo3 != null) {
                        paidContentInfo3.setHasPurchasedVideo(true);
                    }
                }
                // Entries in the set are replaced by a copy built with z2 and then z, in that
                // order.
                feedItemRef = FeedItemRef.copy(feedItemRef, null, z2, z, 231);
            } else {
                // Entries outside the set have the last-purchased flag cleared, so a flag left
                // from an earlier call does not stay on a different video.
                Aweme aweme3 = feedItemRef.videoItem.getAweme();
                if (aweme3 != null) {
                    PaidContentInfo paidContentInfo4 = aweme3.mPaidContentInfo;
                    if (paidContentInfo4 != null) {
                        paidContentInfo4.setLastPurchasedVideoInOrder(false);
                    }
                }
            }
            arrayList.add(feedItemRef);
        }
        return arrayList;
    }

    /**
     * Example: with batchSize 2 and five locked entries, it returns the ids of the first two.
     * Entries whose aid is missing or not numeric drop out after the cut, so the set can hold
     * fewer than batchSize ids, and duplicates collapse.
     */
    public static final Set collectUnpurchasedAwemeIds(int batchSize, List list) {
        ArrayList arrayList = new ArrayList<>();
        for (Object next : list) {
            FeedItemRef feedItemRef = (FeedItemRef) next;
            Aweme aweme = feedItemRef.videoItem.getAweme();
            if (aweme != null) {
                PaidContentInfo paidContentInfo = aweme.mPaidContentInfo;
                // An entry counts as locked when it has paid info and is not limited free, not
                // purchased, not a collection intro, not reported, and has either no preview or
                // only a partial one.
                if (paidContentInfo != null && !paidContentInfo.isLimitedFreeShortDrama() && !paidContentInfo.getHasPurchasedVideo() && (!paidContentInfo.getShouldShowPreview() || paidContentInfo.isPartialPreview()) && !paidContentInfo.isPaidCollectionIntro() && !feedItemRef.videoItem.isReported()) {
                    arrayList.add(next);
                }
            }
        }
        // The list is cut to the first batchSize candidates, in list order, before any id is
        // parsed.
        Iterable<FeedItemRef> firstBatch = ListUtils17.take(arrayList, batchSize);
        ArrayList arrayList2 = new ArrayList<>();
        for (FeedItemRef feedItemRef2 : firstBatch) {
            Aweme aweme2 = feedItemRef2.videoItem.getAweme();
            if (aweme2 != null) {
                String aid = aweme2.getAid();
                if (aid != null) {
                    Long awemeId = LongParser.toLongOrNull(aid);
                    if (awemeId != null) {
                        arrayList2.add(awemeId);
                    }
                }
            }
        }
        return ListUtils17.toSet(arrayList2);
    }
}
