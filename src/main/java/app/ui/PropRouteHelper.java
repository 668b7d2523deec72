/*
 * Adds prop parameters for an aweme to a SmartRoute: the raw anchor list, the joined anchor
 * values, and, when there is one, the resource id for the last anchor in the list.
 */
package app.ui;

import com.bytedance.router.SmartRoute;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

import kotlin.text.a0;

public final class PropRouteHelper {
    public static final int DEFAULT = 0;

    public static void putPropParams(SmartRoute smartRoute, Aweme aweme) {
        String anchorList = MusicLabelProvider.getAnchorList(aweme, null);
        // The anchor list is split on commas, and the last piece becomes the key for the resource
        // id. For example "a,b,c" picks "c". A trailing comma such as "a,b," leaves an empty last
        // piece, so no id is added.
        List parts = a0.LJJLI(anchorList, new String[]{","}, 0, 6);
        String str = null;
        String str2 = parts != null ? (String) ListUtils17.lastOrNull(parts) : null;
        if (str2 != null) {
            if (str2.length() > 0) {
                str = str2;
            }
        }
        // prop_list and prop_resource_list are always set, even when no resource id is found.
        smartRoute.withParam("prop_list", anchorList);
        smartRoute.withParam("prop_resource_list", MusicLabelProvider.joinAnchorValues(aweme, null));
        if (str != null) {
            smartRoute.withParam("prop_resource_id", MusicLabelProvider.getAnchorResourceId(aweme, str));
        }
    }
}
