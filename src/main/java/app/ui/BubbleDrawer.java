/*
 * Builds and styles a speech-bubble shape from the view's pixel size and a BubbleStyle3. The shape
 * is a rounded rectangle with a tail on its bottom edge and a small dot under the tail. applyStyle
 * is the entry point: it stores the style, rebuilds the shared path, places the optional sticker
 * icon at the top right, and sets up the shadow paint and an optional stroke paint. It reads the
 * width and height fields, so these must be positive before the call or the path and icon bounds
 * are skipped. setDarkMode recolors the shadow paint and swaps the icon drawable when one exists.
 */
package app.ui;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Pair;

public final class BubbleDrawer {
    public BubbleStyle3 style;

    /**
     * Reset and refilled by each buildPath call with positive sizes. It is left untouched when
     * either size is zero or less.
     */
    public final Path path;

    public final Context context;

    /**
     * Stays null unless applyStyle ran with LayoutVariantChecker enabled and a stroke color in the
     * style.
     */
    public Paint strokePaint;

    public final Paint shadowPaint;

    /**
     * When non-null, buildPath leaves room for the star sticker and setIconBounds positions it.
     */
    public Drawable iconDrawable;

    public boolean darkMode;

    /**
     * Height in pixels. applyStyle builds nothing while it is zero or less.
     */
    public int height;

    /**
     * Width in pixels. applyStyle builds nothing while it is zero or less.
     */
    public int width;

    public BubbleDrawer(Context context) {
        this.context = context;
        path = new Path();
        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        style = BubbleStyle3.NORMAL;
    }

    // Pins the star sticker to the top right corner of the bubble.
    public static void setIconBounds(BubbleStyle3 style, Drawable drawable, int width, int height) {
        if (width > 0 && height > 0 && drawable != null) {
            // The sticker is a square whose side is the style's sticker size run through
            // DpUtils.toPx. If that yields 40 px on a 300 px wide view, the bounds are (260, 0,
            // 300, 40).
            drawable.setBounds(width - RoundUtils.roundToInt(DpUtils.toPx(Float.valueOf(style.getStarStickerSizeDp()))), 0, width,
                    RoundUtils.roundToInt(DpUtils.toPx(Float.valueOf(style.getStarStickerSizeDp()))));
        }
    }

    public final void buildPath(BubbleStyle3 style, int widthPx, int heightPx, boolean hasStarSticker) {
        if (widthPx > 0 && heightPx > 0) {
            Path path = this.path;
            // Dividing by display density turns pixels into dp. All geometry below is in dp and is
            // converted back point by point with DpUtils.dpToPx.
            float widthDp = widthPx / context.getResources().getDisplayMetrics().density;
            float heightDp = heightPx / context.getResources().getDisplayMetrics().density;
            float marginTop;
            float marginRight;
            // With a sticker, the rectangle starts lower and ends further left by the sticker
            // margins, leaving that space above and to the right.
            if (hasStarSticker) {
                marginTop = style.getStarStickerMarginTopDp();
                marginRight = style.getStarStickerMarginRightDp();
            } else {
                marginTop = 0.0F;
                marginRight = 0.0F;
            }
            float cornerRadius = style.getRectCornerRadius();
            float tailLeftToRectRight = style.getTailLeftToRectRight();
            Pair<Float, Float>[] tailPoints1 = style.getTailPoints1();
            Pair<Float, Float>[] tailPoints2 = style.getTailPoints2();
            float paddingBottom = style.getBubblePaddingBottomDp();
            float dotDiameter = style.getDotDiameter();
            path.reset();
            // Example: 200x100 dp, no sticker, padding 8 and radius 12 give right 200, bottom 92,
            // and corner limits of 12, 12, 188 and 80.
            float right = widthDp - marginRight;
            float bottom = heightDp - 0.0F - paddingBottom;
            float leftCornerEnd = 0.0F + cornerRadius;
            float topCornerEnd = marginTop + cornerRadius;
            float rightCornerStart = right - cornerRadius;
            float bottomCornerStart = bottom - cornerRadius;
            float tailLeft = right - tailLeftToRectRight;
            // Since bottom is heightDp minus paddingBottom, the dot ends exactly at heightDp, the
            // view's bottom edge. It spans tailLeft to tailLeft plus its diameter.
            float dotTop = paddingBottom + bottom - dotDiameter;
            float dotRight = tailLeft + dotDiameter;
            float dotBottom = dotDiameter + dotTop;
            // The outline starts after the top-left corner and runs down the left edge, then right
            // along the bottom through the tail, then up the right edge. Each corner is a
            // quadratic curve whose control point is the corner itself.
            path.moveTo(DpUtils.dpToPx(leftCornerEnd), DpUtils.dpToPx(marginTop));
            path.quadTo(DpUtils.dpToPx(0.0F), DpUtils.dpToPx(marginTop), DpUtils.dpToPx(0.0F), DpUtils.dpToPx(topCornerEnd));
            path.lineTo(DpUtils.dpToPx(0.0F), DpUtils.dpToPx(bottomCornerStart));
            path.quadTo(DpUtils.dpToPx(0.0F), DpUtils.dpToPx(bottom), DpUtils.dpToPx(leftCornerEnd), DpUtils.dpToPx(bottom));
            path.lineTo(DpUtils.dpToPx(tailLeft), DpUtils.dpToPx(bottom));
            // The tail is drawn as two cubic curves relative to its left edge on the bottom line.
            path.cubicTo(DpUtils.dpToPx(tailPoints1[0].getFirst().floatValue() + tailLeft),
                    DpUtils.dpToPx(tailPoints1[0].getSecond().floatValue() + bottom),
                    DpUtils.dpToPx(tailPoints1[1].getFirst().floatValue() + tailLeft),
                    DpUtils.dpToPx(tailPoints1[1].getSecond().floatValue() + bottom),
                    DpUtils.dpToPx(tailPoints1[2].getFirst().floatValue() + tailLeft),
                    DpUtils.dpToPx(tailPoints1[2].getSecond().floatValue() + bottom));
            // Each tail array needs at least three points (indices 0 to 2) or an index exception
            // is thrown. The second curve continues from where the first ended.
            path.cubicTo(DpUtils.dpToPx(tailPoints2[0].getFirst().floatValue() + tailLeft),
                    DpUtils.dpToPx(tailPoints2[0].getSecond().floatValue() + bottom),
                    DpUtils.dpToPx(tailPoints2[1].getFirst().floatValue() + tailLeft),
                    DpUtils.dpToPx(tailPoints2[1].getSecond().floatValue() + bottom),
                    DpUtils.dpToPx(tailPoints2[2].getFirst().floatValue() + tailLeft),
                    DpUtils.dpToPx(tailPoints2[2].getSecond().floatValue() + bottom));
            // Resumes the bottom edge from wherever the second tail curve ended.
            path.lineTo(DpUtils.dpToPx(rightCornerStart), DpUtils.dpToPx(bottom));
            path.quadTo(DpUtils.dpToPx(right), DpUtils.dpToPx(bottom), DpUtils.dpToPx(right), DpUtils.dpToPx(bottomCornerStart));
            path.lineTo(DpUtils.dpToPx(right), DpUtils.dpToPx(topCornerEnd));
            path.quadTo(DpUtils.dpToPx(right), DpUtils.dpToPx(marginTop), DpUtils.dpToPx(rightCornerStart),
                    DpUtils.dpToPx(marginTop));
            // Closing draws the top edge back to the start. The oval added after it is a separate
            // contour, so the dot is not joined to the bubble.
            path.close();
            // Dot under the tail.
            path.addOval(DpUtils.toPx(Float.valueOf(tailLeft)), DpUtils.toPx(Float.valueOf(dotTop)),
                    DpUtils.toPx(Float.valueOf(dotRight)), DpUtils.toPx(Float.valueOf(dotBottom)), Path.Direction.CW);
        }
    }

    public final void applyStyle(BubbleStyle3 style) {
        this.style = style;
        // The sticker margins are applied only while an icon drawable is set.
        buildPath(style, width, height, iconDrawable != null);
        setIconBounds(style, iconDrawable, width, height);
        // Blur radius of 12 px, offset 2 dp downward, tinted with the style's shadow color.
        shadowPaint.setShadowLayer(12.0F, DpUtils.toPx(Float.valueOf(0.0F)), DpUtils.toPx(Float.valueOf(2.0F)),
                style.getPaintShadowColor());
        // When this check fails, any stroke paint from an earlier call is kept as it was.
        if (LayoutVariantChecker.isEnabled() && style.getStrokePaintColor() != null) {
            strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            strokePaint.setStyle(Paint.Style.STROKE);
            Paint paint = strokePaint;
            if (paint != null) {
                // A 0.5 px outline around the bubble.
                paint.setStrokeWidth(0.5F);
            }
            Paint colorPaint = strokePaint;
            if (colorPaint != null) {
                colorPaint.setColor(style.getStrokePaintColor().intValue());
            }
        }
    }

    public final void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
        // -1 is opaque white as an ARGB int. It is kept unless dark mode is on and the theme
        // attribute resolves.
        int color = -1;
        if (darkMode) {
            Integer attrColor = ThemeAttrResolver2.resolveColor(R.attr.a0n, context);
            if (attrColor != null) {
                color = attrColor;
            }
        }
        shadowPaint.setColor(color);
        if (iconDrawable != null) {
            // The dark drawable needs both the dark-mode flag and a dark theme. The new drawable
            // gets no bounds here; a later applyStyle call positions it.
            int drawableRes = darkMode && ThemeUtils.isDarkTheme(context) ? R.drawable.abu : R.drawable.abt;
            iconDrawable = DrawableUtils3.getDrawable(context, drawableRes);
        }
    }
}
