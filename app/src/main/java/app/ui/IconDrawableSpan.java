/*
 * Draws a resource icon inline in text, tinted and at full or half alpha. getDrawable loads the
 * icon and sizes it to its intrinsic size. draw and getSize keep the result only through a weak
 * reference and reload it once it has been collected. getSize reserves the icon's height above the
 * baseline and its width plus padding. draw places the icon according to the span's vertical
 * alignment and then shifts it up by verticalOffset.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import java.lang.ref.WeakReference;

public final class IconDrawableSpan extends DynamicDrawableSpan {

    /**
     * This cache can be cleared by the garbage collector at any time. Each user re-checks it and
     * calls getDrawable when it is empty.
     */
    public WeakReference<Drawable> drawableRef;
    public final boolean fullAlpha;
    public final int iconRes;
    public final Context context;
    public final int verticalOffset;
    public final int paddingStart;
    public final int paddingEnd;
    public final Integer tint;

    public IconDrawableSpan(Context context, int iconRes, int verticalOffset, int paddingEnd, int verticalAlignment, boolean fullAlpha) {
        this(context, iconRes, verticalOffset, paddingEnd, verticalAlignment, fullAlpha, null);
    }

    public IconDrawableSpan(Context context, int iconRes, int verticalOffset, int paddingEnd, int verticalAlignment, boolean fullAlpha, Integer tint) {
        super(verticalAlignment);
        this.context = context;
        this.iconRes = iconRes;
        this.verticalOffset = verticalOffset;
        // The start padding is always 1 pixel, whatever the constructor arguments are.
        this.paddingStart = 1;
        this.paddingEnd = paddingEnd;
        this.fullAlpha = fullAlpha;
        this.tint = tint;
    }

    @Override
    public void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable;
        WeakReference<Drawable> ref = this.drawableRef;
        // When loading yields null, the span draws nothing. A null reference is still stored, so
        // the next call tries to load again.
        if (ref == null || (drawable = ref.get()) == null) {
            Drawable loadedDrawable = getDrawable();
            this.drawableRef = new WeakReference<>(loadedDrawable);
            drawable = loadedDrawable;
            if (drawable == null) {
                return;
            }
        }
        canvas.save();
        // The bounds start at 0, so bounds.bottom is the icon height. This default leaves the
        // icon's bottom edge on the line's bottom.
        int bottomBound = bottom - drawable.getBounds().bottom;
        int alignment = this.mVerticalAlignment;
        // ALIGN_BASELINE lifts the icon above the descent (baseline). ALIGN_CENTER centres it in
        // the line box. Any other value keeps it on the bottom.
        if (alignment == DynamicDrawableSpan.ALIGN_BASELINE) {
            bottomBound -= paint.getFontMetricsInt().descent;
        } else if (alignment == DynamicDrawableSpan.ALIGN_CENTER) {
            // For example, with top 0, bottom 40 and an icon 24 high, the icon's top lands at 20 -
            // 12 = 8.
            bottomBound = top + ((bottom - top) / 2) - (drawable.getBounds().height() / 2);
        }
        canvas.translate(x + ((float) paddingStart), ((float) bottomBound) - verticalOffset);
        // fullAlpha chooses between opaque (255) and roughly half transparent (127).
        drawable.setAlpha(fullAlpha ? 255 : 127);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public Drawable getDrawable() {
        Drawable drawable = DrawableUtils3.loadDrawable(context, iconRes);
        if (drawable != null) {
            // Bounds are set to the intrinsic size so that getSize and draw can read the width and
            // height from getBounds.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            Integer tintVal = tint;
            if (tintVal != null) {
                drawable.setTint(tintVal);
            }
        }
        return drawable;
    }

    @Override
    public int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Drawable drawable;
        WeakReference<Drawable> ref = this.drawableRef;
        if (ref == null || (drawable = ref.get()) == null) {
            Drawable loadedDrawable = getDrawable();
            this.drawableRef = new WeakReference<>(loadedDrawable);
            drawable = loadedDrawable;
        }
        // With no drawable, the span takes no width and leaves the font metrics untouched.
        if (drawable == null) {
            return 0;
        }
        Rect bounds = drawable.getBounds();
        if (fontMetricsInt != null) {
            // The line must rise by the icon height above the baseline and extend nothing below
            // it.
            fontMetricsInt.ascent = -bounds.bottom;
            fontMetricsInt.descent = 0;
            fontMetricsInt.top = fontMetricsInt.ascent;
            fontMetricsInt.bottom = 0;
        }
        // For example, an icon 24 wide with paddingEnd 4 occupies 24 + 4 + 1 = 29 pixels.
        return bounds.right + paddingEnd + paddingStart;
    }
}
