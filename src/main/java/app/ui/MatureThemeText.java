/*
 * Picks one of two string resources based on the global danmaku setting and resolves it with the
 * given context; a null context yields an empty string.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;

public final class MatureThemeText {
    public static final int DEFAULT_VALUE = 0;

    public static final String getDisplayText(Context context) {
        String str2;
        if (!(context == null || (str2 = context.getString(DanmakuSettings.settings.isDanmakuEnabled() ? R.string.e1m : R.string.d7n)) == null)) {
            return str2;
        }
        return "";
    }

}
