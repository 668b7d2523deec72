/*
 * Draws two shadow strips inside its bounds: one along the top edge fading downward and one along
 * the bottom edge fading upward, both running from the same start colour to fully transparent.
 * Callers set topHeight or bottomHeight and raise the matching dirty flag. The next draw then fits
 * that gradient to the current bounds and clears the flag. Both strips are drawn on every call,
 * top first, using the last rect each was given.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public final class GradientShadowDrawable2 extends Drawable {
    public int topHeight;
    /**
     * Must be raised after a height or bounds change; draw recomputes the strip's rect only while
     * this is true.
     */
    public boolean topDirty;
    public int bottomHeight;
    public boolean bottomDirty;
    public GradientDrawable topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{1291845632, 0});
    public GradientDrawable bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{1291845632, 0});

    @Override
    public final void draw(Canvas canvas) {
        GradientDrawable drawable = null;
        if (this.topDirty) {
            this.topDirty = false;
            Rect bounds = getBounds();
            GradientDrawable drawable2 = this.topShadow;
            if (drawable2 == null) {
                drawable2 = null;
            }
            int left = bounds.left;
            int top = bounds.top;
            // Spans the full width from the top edge; bounds top 100 with topHeight 24 give rows
            // 100 to 124.
            drawable2.setBounds(left, top, bounds.right, this.topHeight + top);
            StringBuilder append = StringBuilderUtils.newBuilder().append("topDrawable bounds: ");
            GradientDrawable drawable3 = this.topShadow;
            StringBuilderUtils.build(append.append((drawable3 == null ? null : drawable3).getBounds()));
        }
        GradientDrawable drawable4 = this.topShadow;
        if (drawable4 == null) {
            drawable4 = null;
        }
        drawable4.draw(canvas);
        if (this.bottomDirty) {
            this.bottomDirty = false;
            Rect bounds = getBounds();
            GradientDrawable drawable5 = this.bottomShadow;
            if (drawable5 == null) {
                drawable5 = null;
            }
            int left = bounds.left;
            int bottom = bounds.bottom;
            // Anchored to the bottom edge; bounds bottom 1600 with bottomHeight 24 give rows 1576
            // to 1600.
            drawable5.setBounds(left, bottom - this.bottomHeight, bounds.right, bottom);
            StringBuilder append = StringBuilderUtils.newBuilder().append("bottomDrawable bounds: ");
            GradientDrawable drawable6 = this.bottomShadow;
            StringBuilderUtils.build(append.append((drawable6 == null ? null : drawable6).getBounds()));
        }
        GradientDrawable drawable7 = this.bottomShadow;
        if (drawable7 != null) {
            drawable = drawable7;
        }
        drawable.draw(canvas);
    }

    @Override
    public final int getOpacity() {
        // Reports translucent because the gradients fade to transparent.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }
}
