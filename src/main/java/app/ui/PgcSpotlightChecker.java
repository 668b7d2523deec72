/*
 * Decides whether spotlight content exists, checking the response's spotlight item list first and
 * a caller-given list second.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SpotlightInfo;
import com.bytedance.android.livesdk.chatroom.api.SpotlightItem;

import java.util.List;

import webcast.api.pgc_sub.PGCGetSubPrivilegeDetailResponse;

public final class PgcSpotlightChecker {
    /**
     * Returns true when spotlightInfo.itemList has entries, or else when the given list is
     * non-null and non-empty. For example, an empty itemList with [x] gives true, while null for
     * both gives false. data itself must be non-null.
     */
    public static boolean hasSpotlight(PGCGetSubPrivilegeDetailResponse.Data data, List item) {
        SpotlightInfo spotlightInfo = data.spotlightInfo;
        int size = 0;
        if (spotlightInfo != null) {
            List<SpotlightItem> itemList = spotlightInfo.itemList;
            if (itemList != null) size = itemList.size();
        }

        if (size > 0) {
            return true;
        }

        if (item != null) {
            return !item.isEmpty();
        }

        return false;
    }
}
