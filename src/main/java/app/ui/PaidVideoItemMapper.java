/*
 * Converts paid content detail items into FeedItemRef playlist entries one for one, keeping the
 * input order.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class PaidVideoItemMapper {
    public static final List<FeedItemRef> mapToPlaylistItems(List<PaidContentDetailVideoItem> list) {
        // Initial capacity comes from the list's size, with 10 as the fallback.
        ArrayList<FeedItemRef> arrayList = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(list, 10));
        for (PaidContentDetailVideoItem paidContentDetailVideoItem : list) {
            // Copies the video item and its preview, purchase, batch purchase, single purchase,
            // playing and last-episode flags; the second argument is always false.
            arrayList.add(new FeedItemRef(paidContentDetailVideoItem.videoItem, false, paidContentDetailVideoItem.isPreview, paidContentDetailVideoItem.hasPurchased, paidContentDetailVideoItem.purchasedInBatch, paidContentDetailVideoItem.isSingleVideoPurchaseEnabled, paidContentDetailVideoItem.isPlaying, paidContentDetailVideoItem.isLastEpisode, 2));
        }
        return arrayList;
    }
}
