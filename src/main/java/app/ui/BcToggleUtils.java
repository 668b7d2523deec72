/*
 * Decides from a preview's feed item state whether toggle tags apply, by first checking scene and
 * commerce data and then the room's tag list. When the commerce anchor service reports its anchor
 * visible, a room with commerce goods or the "homepage_hot" scene passes that first check;
 * otherwise only the "homepage_hot" scene passes. A room that passes counts when its
 * feedRoomTagList has non-null BC toggle tags or, failing that, non-null boost toggle tags.
 * BcToggleInvoker and RewardsLabelUtils both rely on this result.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService;
import com.ss.android.ugc.aweme.feed.model.live.FeedRoomTagList;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class BcToggleUtils {
    // Commerce rooms or rooms in the hot homepage feed that carry BC or boost toggle tags.
    public static final boolean hasBcToggleTags(PreviewContextData previewContextData) {
        if (ServiceManager.get().getService(IECommerceAnchorService.class).isAnchorVisible()) {
            if (previewContextData == null) {
                return false;
            }
            LiveRoomStruct liveRoomStruct = previewContextData.roomStruct;
            // Example with the anchor visible: a room with hasCommerceGoods true passes in any
            // scene, while a room without goods passes only in "homepage_hot". TextUtils.equals
            // treats a null scene as unequal, so it fails.
            if ((liveRoomStruct == null || !liveRoomStruct.hasCommerceGoods) && !TextUtils.equals(previewContextData.scene, "homepage_hot")) {
                return false;
            }
        } else if (previewContextData == null || !TextUtils.equals(previewContextData.scene, "homepage_hot")) {
            return false;
        }
        if (previewContextData != null) {
            LiveRoomStruct liveRoomStruct2 = previewContextData.roomStruct;
            if (liveRoomStruct2 != null) {
                FeedRoomTagList feedRoomTagList = liveRoomStruct2.feedRoomTagList;
                if (feedRoomTagList != null) {
                    // BC toggle tags are checked first; boost toggle tags are consulted only when
                    // these are null.
                    if (feedRoomTagList.getBcToggleTags() != null) {
                        return true;
                    }
                    if (previewContextData == null) {
                        return false;
                    }
                }
            }
            LiveRoomStruct liveRoomStruct3 = previewContextData.roomStruct;
            FeedRoomTagList feedRoomTagList2;
            // True only when the room, its tag list and the boost toggle tags are all non-null.
            return (liveRoomStruct3 == null || (feedRoomTagList2 = liveRoomStruct3.feedRoomTagList) == null || feedRoomTagList2.getBoostToggleTags() == null) ? false : true;
        }
        return false;
    }
}
