/*
 * Recomputes a static rectangle in AbsTabScrollProfileStrategy and records the layout direction in
 * that class's static flag. Both values are shared static state, so call this again whenever the
 * screen size or layout direction changes.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;

import com.ss.android.ugc.aweme.homepage.ui.slide.AbsTabScrollProfileStrategy;

public final class ProfileScrollRectHelper {

    // 更新个人主页滑动的矩形区域：RTL 时为左侧 76dp 宽的区域，否则为右侧 76dp 宽的区域
    public static void updateProfileScrollRect(Context context) {
        AbsTabScrollProfileStrategy.isRtlLayout = RtlUtils4.isRtl(context);
        // Example: on a 1080x2340 px screen where 76dp is 228px, the rectangle is
        // (852,0,1080,2340) in LTR and (0,0,228,2340) in RTL.
        Rect rect = AbsTabScrollProfileStrategy.isRtlLayout
                ? new Rect(
                0, 0,
                DimensionUtils2.toPixels(DpConverter2.toDp(76)),
                ScreenUtils3.getHeight(context))
                : new Rect(
                ScreenUtils3.getWidth(context) - DimensionUtils2.toPixels(DpConverter2.toDp(76)),
                0,
                ScreenUtils3.getWidth(context), ScreenUtils3.getHeight(context));
        // Rect.set copies the coordinates into the existing Rect, so anything holding that Rect
        // sees the update.
        AbsTabScrollProfileStrategy.profileScrollRect.set(rect);
    }
}
