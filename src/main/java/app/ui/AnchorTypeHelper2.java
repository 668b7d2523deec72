/*
 * Derives an analytics anchor type string from the screen where a video is shown. It also tests
 * whether an anchor set holds only commerce anchors and still carries weight beyond its count.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.ArrayList;
import java.util.List;

public final class AnchorTypeHelper2 {
    /**
     * Checks run in priority order: an active story camera fragment wins over the friends feed,
     * and within each, a story aweme gets the "story_" form and anything else the "post_" form.
     * For example, a story aweme in the friends feed yields "story_friends_feed_anchor", and no
     * matching surface yields "".
     */
    public static final String getAnchorType(AnchorEventParams params) {
        if (AppServices.INSTANCE.getStoryCameraHelper().isFragmentActive(params.fragment) && StoryFeedHelper.isStoryAweme(params.aweme)) {
            return "story_immersive_anchor";
        }
        if (AppServices.INSTANCE.getStoryCameraHelper().isFragmentActive(params.fragment)) {
            return "post_immersive_anchor";
        }
        if (ActivityLifecycleRegistry.INSTANCE.isFriendsFeed(params.fragment) && StoryFeedHelper.isStoryAweme(params.aweme)) {
            return "story_friends_feed_anchor";
        }
        return ActivityLifecycleRegistry.INSTANCE.isFriendsFeed(params.fragment) ? "post_friends_feed_anchor" : "";
    }

    /**
     * Keeps the anchors whose type is among the commerce service's motion ids, then requires every
     * anchor to be kept and the total weight to be strictly greater than the anchor count. For
     * example, 3 commerce anchors with weight 4 give true, and with weight 3 give false. An empty
     * list passes the first test, so the result then rests on a total weight above 0.
     */
    public static final boolean isAllCommerceAnchors(AnchorContext anchorContext) {
        List<AnchorItem> anchorList = anchorContext.getAnchorList();
        ArrayList arrayList = new ArrayList();
        for (Object obj : anchorList) {
            AnchorItem anchorItem = (AnchorItem) obj;
            // The commerce service and its motion id set are looked up again for every anchor.
            if (ServiceManager.get().getService(IECommerceAnchorService.class).getAnchorMotionIds().contains(anchorItem.type())) {
                arrayList.add(obj);
            }
        }
        boolean z = arrayList.size() == anchorContext.getAnchorList().size();
        boolean z2 = anchorContext.getTotalWeight() - anchorContext.getAnchorList().size() > 0;
        if (!z || !z2) {
            return false;
        }
        return true;
    }
}
