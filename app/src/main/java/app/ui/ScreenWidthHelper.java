package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;

public final class ScreenWidthHelper {
    /**
     * The comparison is inclusive. At 3x density, a 1080 px wide screen counts as small, since 360
     * dp is 1080 px.
     */
    public static final boolean isSmallScreen(Context context) {
        return ScreenUtils.getScreenWidth(context) <= DimensionUtils2.roundToInt(DpConverter2.dpToPx(360));
    }
}
