/*
 * Turns a nullable integer label code into a localized string taken from the app's string
 * resources.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;

public final class LabelTextResolver {
    public static final int DEFAULT_VALUE = 0;

    public static String provide(Context context, Integer labelCode) {
        // Codes 1, 2 and 3 each pick their own string resource; null or any other code, such as 0
        // or 4, falls through to an empty string.
        if (labelCode != null) {
            int labelCodeInt = labelCode.intValue();
            if (labelCodeInt == 1) {
                return context.getString(R.string.qug);
            } else if (labelCodeInt == 2) {
                return context.getString(R.string.que);
            } else if (labelCodeInt == 3) {
                return context.getString(R.string.quf);
            }
        }
        return "";
    }
}
