/*
 * Builds AutoPickTrackParams from a ShortVideoContext by taking its creation id, shoot way and
 * enter-from values, with each null replaced by an empty string so the params never hold null.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

public final class CreationInfoFactory {
    public static final AutoPickTrackParams fromContext(ShortVideoContext shortVideoContext) {
        String str;
        String str2;
        String str3;
        // The creation id comes from a getter, while shootWay and enterFrom are read as fields;
        // all three get the same null check.
        String creationId = shortVideoContext.getCreationId();
        if (creationId == null) {
            str = "";
        } else {
            str = creationId;
        }
        String str4 = shortVideoContext.shootWay;
        if (str4 == null) {
            str2 = "";
        } else {
            str2 = str4;
        }
        String str5 = shortVideoContext.enterFrom;
        if (str5 == null) {
            str3 = "";
        } else {
            str3 = str5;
        }
        // The arguments go in the order creation id, shoot way, enter from.
        return new AutoPickTrackParams(str, str2, str3);
    }
}
