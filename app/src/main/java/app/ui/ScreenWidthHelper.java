/*
 * Reports a screen as small when its width in pixels is at most 360 dp, converted and rounded.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;
import kotlin.math.MathKt;

public final class ScreenWidthHelper {
    public static final boolean isSmallScreen(Context context) {
        return ScreenUtils.getScreenWidth(context) <= MathKt.roundToInt(DpConverter2.dpToPx(360));
    }
}
