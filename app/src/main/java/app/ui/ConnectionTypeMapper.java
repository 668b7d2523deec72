package app.ui;

import android.text.TextUtils;

public final class ConnectionTypeMapper {
    /**
     * match, guests and cohost map to manual_pk, audience and anchor. Anything else, null
     * included, gives normal.
     */
    public static String mapLinkTypeToSource(String str) {
        return TextUtils.equals(str, "match") ? "manual_pk" : TextUtils.equals(str, "guests") ? "audience" : TextUtils.equals(str, "cohost") ? "anchor" : "normal";
    }

    public static String getScreenOrientation() {
        return DisplayUtils3.isPortrait() ? "portrait_screen" : "landscape_screen";
    }
}
