/*
 * Builds story rings from the feed items in a list and ignores every other item type. Up to two
 * items that pass the self-story, story-type and tab eligibility checks each get a ring. If none
 * pass, a single fallback ring may be made; otherwise the result is empty.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaseRingProvider implements RingProvider {
    @Override
    public List<RingItem> provideRings(Context context, List<? extends DiffItem2> list, int tabType, SkylightRefreshType refreshType) {
        ArrayList feedItems = new ArrayList();

        for (Object t : list) {
            if (t instanceof AwemeFeedItem) {
                feedItems.add(t);
            }
        }
        int ringBorderColor = SkylightCellUtil.getRingBorderColor(tabType);

        ArrayList feedItems2 = new ArrayList();

        for (Object t4 : feedItems) {
            AwemeFeedItem awemeFeedItem = (AwemeFeedItem) t4;
            // isSelfStory is tested first, so getAuthorUid is not evaluated for items marked as
            // self stories.
            if (!awemeFeedItem.isSelfStory && StoryFeedHelper.isStoryTypeEnabled(AwemeExtKt.getAuthorUid(awemeFeedItem.aweme)) && SkylightCellUtil.isEligible(tabType, awemeFeedItem)) {
                feedItems2.add(t4);
            }
        }
        List take = ListUtils17.take(feedItems2, 2);
        if (!take.isEmpty()) {
            ArrayList arrayList4 = new ArrayList(CollectionUtils2.sizeOrDefault(take, 10));
            for (AwemeFeedItem awemeFeedItem : (List<AwemeFeedItem>) take) {
                arrayList4.add(RingItemFactory.createAwemeRing(context, awemeFeedItem, ringBorderColor));
            }
            return arrayList4;
        } else if (feedItems.size() > 1) {
            Object item = null;

            // Any match here failed the story-type check, since otherwise the first branch would
            // already have returned.
            for (Object t5 : feedItems) {
                if (!((AwemeFeedItem) t5).isSelfStory && SkylightCellUtil.isEligible(tabType, (AwemeFeedItem) t5)) {
                    item = t5;
                    break;
                }
            }
            AwemeFeedItem feedItem = (AwemeFeedItem) item;
            if (feedItem != null) {
                return Collections.singletonList(RingItemFactory.createAwemeRing(context, feedItem, ringBorderColor));
            }
        }
        return EmptyList2.INSTANCE;
    }
}
