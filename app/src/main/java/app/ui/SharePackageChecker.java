/*
 * Reports whether a share package's itemType exactly equals one of nine fixed type strings; any
 * other value, including null, gives false.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.sharer.model.SharePackage;

public final class SharePackageChecker {

    public static boolean isAwemeShareType(SharePackage sharePackage) {
        // sharePackage itself must be non-null, because reading itemType from null throws
        // NullPointerException.
        String type = sharePackage.itemType;
        // The match is exact and case-sensitive, so a new type string counts only once it is added
        // here as another clause.
        return  TextUtils.equals("aweme", type)
                || TextUtils.equals("aweme_photo", type)
                || TextUtils.equals("aweme_card", type)
                || TextUtils.equals("video_card", type)
                || TextUtils.equals("image_card", type)
                || TextUtils.equals("picture_card", type)
                || TextUtils.equals("dynamic_card", type)
                || TextUtils.equals("repost", type)
                || TextUtils.equals("story_highlight", type);
    }
}
