/*
 * Selects at most one story feed item and turns it into a ring with the tab's border colour.
 * getTopFollowAwemes does the filtering; FollowAvatarRingProvider also calls it and pairs its
 * result with a following item.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;

import java.util.ArrayList;
import java.util.List;

public class FollowRingProvider implements RingProvider {
    /**
     * Keeps feed items that are not marked isSelfStory, have story type enabled for their author
     * and pass isEligible for the given tab; take then limits the result to 1.
     */
    public static List getTopFollowAwemes(int i, List friendsFeedItems) {
        ArrayList<DiffItem2> awemeItems = new ArrayList<>();
        for (Object item : friendsFeedItems) {
            if (item instanceof AwemeFeedItem)
                awemeItems.add((AwemeFeedItem) item);
        }
        ArrayList<DiffItem2> awemeItems2 = new ArrayList<>();
        for (DiffItem2 diffItem : awemeItems) {
            AwemeFeedItem awemeFeedItem = (AwemeFeedItem) diffItem;
            if (!awemeFeedItem.isSelfStory && StoryFeedHelper.isStoryTypeEnabled(AwemeExtKt.getAuthorUid(awemeFeedItem.aweme)) && SkylightCellUtil.isEligible(i, awemeFeedItem)) {
                awemeItems2.add(diffItem);
            }
        }
        return ListUtils17.take(awemeItems2, 1);
    }

    @Override
    public List<RingItem> provideRings(Context context, List<? extends DiffItem2> list, int tabType, SkylightRefreshType refreshType) {
        List<AwemeFeedItem> topFollows = getTopFollowAwemes(tabType, list);
        // The size only sets the initial capacity; the list starts empty.
        ArrayList<RingItem> rings = new ArrayList<>(CollectionUtils2.sizeOrDefault(topFollows, 10));
        for (AwemeFeedItem awemeFeedItem : topFollows) {
            rings.add(RingItemFactory.createAwemeRing(context, awemeFeedItem, SkylightCellUtil.getRingBorderColor(tabType)));
        }
        return rings;
    }
}
