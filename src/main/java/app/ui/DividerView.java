/*
 * A small rounded vertical bar, 1 dp wide and 8 dp tall with 2 dp corners, sized for a
 * LinearLayout parent and colored from theme attribute yu.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class DividerView extends View {

    /**
     * Converted once when the class loads and shared by every instance.
     */
    public static final int DIVIDER_WIDTH = DimensionUtils2.dimenPx(DpConverter2.dpToPx(1));
    public static final int DIVIDER_HEIGHT = DimensionUtils2.dimenPx(DpConverter2.dpToPx(8));
    public static final int DIVIDER_RADIUS = DimensionUtils2.dimenPx(DpConverter2.dpToPx(2));

    public DividerView(Context context) {
        super(context, null, 0);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DIVIDER_WIDTH, DIVIDER_HEIGHT);
        ViewHelper.trackView(this);
        this.setLayoutParams(lp);
        DimensionUtils5.setRadius(DIVIDER_RADIUS, this);
        Integer colorAttrId = ThemeAttrResolver2.resolveColor(R.attr.yu, context);
        // If the attribute does not resolve, no background is set and the bar draws nothing.
        if (colorAttrId != null) {
            this.setBackgroundColor(colorAttrId.intValue());
        }
    }
}
