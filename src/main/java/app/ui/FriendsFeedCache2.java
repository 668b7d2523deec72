/*
 * Keeps static pending-ID state for the friends feed. collectPendingId moves the aweme ID and
 * pending flag of the home page friends notice into this state. The drain methods call it first,
 * then serialize a list with JsonUtils.toJson into a PendingIds and clear that list.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.friendstab.tab.StateOwner;
import com.ss.android.ugc.aweme.relation.api.PlaceUserInfo;

import java.util.ArrayList;

public final class FriendsFeedCache2 {
    public static String lastTag = "";
    public static boolean hasMoreFlag;
    public static boolean hasPendingFlag;
    public static PlaceUserInfo placeUserInfo;
    public static boolean isFirstLoad;
    public static final ArrayList<String> pendingAwemeIds = new ArrayList<>();
    public static final ArrayList<Aweme> pendingAwemes = new ArrayList<>();
    public static final ArrayList<String> pendingLoadMore = new ArrayList<>();

    /**
     * True when a place user is set and its uid passes StringParser.isNotEmpty.
     */
    public static boolean hasPlaceUser() {
        PlaceUserInfo placeUserInfo2 = placeUserInfo;
        return StringParser.isNotEmpty(placeUserInfo2 != null ? placeUserInfo2.getUid() : null);
    }

    /**
     * With z true and load-more enabled, drains pendingLoadMore rather than pendingAwemeIds and
     * leaves both flags untouched; otherwise it falls back to drainPendingIds.
     */
    public static PendingIds drainLoadMoreIds(boolean z) {
        if (z) {
            if (!FriendsTabPreload.loadMoreDisabled) {
                collectPendingId();
                ArrayList<String> arrayList = pendingLoadMore;
                if (arrayList.size() == 0) {
                    return new PendingIds("", null, false, false, true);
                }
                PendingIds pendingIds = new PendingIds(JsonUtils.toJson(arrayList), null, hasMoreFlag, hasPendingFlag, true);
                arrayList.clear();
                return pendingIds;
            }
        }
        return drainPendingIds();
    }

    /**
     * Clears the list and resets both flags after serializing, so each collected ID is returned
     * once; an empty list yields an empty string with both flags false.
     */
    public static PendingIds drainPendingIds() {
        collectPendingId();
        ArrayList<String> arrayList = pendingAwemeIds;
        if (arrayList.size() == 0) {
            return new PendingIds("", false, false);
        }
        PendingIds pendingIds = new PendingIds(JsonUtils.toJson(arrayList), hasMoreFlag, hasPendingFlag);
        arrayList.clear();
        hasMoreFlag = false;
        hasPendingFlag = false;
        return pendingIds;
    }

    public static void collectPendingId() {
        HostActivity activity = StateOwner.INSTANCE.getActivity();
        if (activity != null) {
            FriendsTabNotice notice = HomePageDataStore.get(activity).friendsNotice;
            // Only status 2 is consumed: a non-empty aweme ID goes to the front of pendingAwemeIds
            // (for example, [a] plus b gives [b, a]), and the notice's pending flag overwrites
            // hasPendingFlag and is then cleared.
            if (notice.status == 2) {
                String str = notice.awemeId;
                notice.awemeId = null;
                if (str == null) {
                    str = "";
                }
                if (str.length() > 0) {
                    ListProtector.add(pendingAwemeIds, 0, str);
                    notice.awemeId = "";
                }
                boolean pendingFlag = notice.pendingFlag;
                notice.pendingFlag = false;
                hasPendingFlag = pendingFlag;
            }
        }
    }
}
