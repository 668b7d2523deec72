/*
 * Computes a button width in pixels from the screen width.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;

public final class ButtonWidthUtils {
    // Splits the screen width minus padding and gaps by 5.3, clamped to 52dp..80dp.
    public static final float calcButtonWidth(Context context) {
        int screenWidth = ScreenUtils.getScreenWidth(context);
        float spacing = DisplayUtils.dpToPx(12.0f, context);
        float padding = DisplayUtils.dpToPx(20.0f, context);
        float minWidth = DisplayUtils.dpToPx(52.0f, context);
        float maxWidth = DisplayUtils.dpToPx(80.0f, context);
        // With a 1080 px screen and dp conversions of 36, 60, 156 and 240 px, (1080 - 60 - 180) /
        // 5.3 ≈ 158.5 lies within the clamp, so that value is returned.
        float width = (float) ((screenWidth - padding - spacing * 5) / 5.3);
        if (width < minWidth) {
            return minWidth;
        }
        if (width > maxWidth) {
            return maxWidth;
        }
        return width;
    }
}
