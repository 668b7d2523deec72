/*
 * Maps a numeric code to one of three localized string resources.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class CoHostLabelHelper {
    public static final int NONE = 0;

    public static final String getLabel(long j) {
        if (j == 1) {
            return ResourceHelper.getStringResource(R.string.nh6);
        }
        if (j == 2) {
            return ResourceHelper.getStringResource(R.string.nh9);
        }
        if (j == 3) {
            return ResourceHelper.getStringResource(R.string.nh7);
        }
        // Any other code, including NONE (0), yields an empty string rather than null.
        return "";
    }
}
