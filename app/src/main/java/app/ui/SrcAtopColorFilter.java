/*
 * Color filter that paints one fixed color over a drawable's visible pixels while keeping the
 * drawable's own alpha shape.
 */
package app.ui;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

/** SRC_ATOP 模式的颜色滤镜。 */
public final class SrcAtopColorFilter extends PorterDuffColorFilter {
    public SrcAtopColorFilter(int color) {
        super(color, PorterDuff.Mode.SRC_ATOP);
    }
}
