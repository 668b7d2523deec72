/*
 * String helpers that map a link type to a source label and report the screen orientation.
 */
package app.ui;

import android.text.TextUtils;

public final class ConnectionTypeMapper {
    public static String mapLinkTypeToSource(String linkType) {
        // Null or unknown link types give normal; e.g. guests gives audience.
        return TextUtils.equals(linkType, "match") ? "manual_pk" : TextUtils.equals(linkType, "guests") ? "audience" : TextUtils.equals(linkType, "cohost") ? "anchor" : "normal";
    }

    public static String getScreenOrientation() {
        return DisplayUtils3.isPortrait() ? "portrait_screen" : "landscape_screen";
    }
}
