/*
 * Builds a GradientDrawable from optional settings: fill color, stroke, a uniform or per-corner
 * radius, and size. Null fields are skipped, so only what a caller set reaches the drawable. Color
 * resources are resolved against the given Context. Per-corner radii are mirrored for
 * right-to-left layouts when mirrorForRtl is set.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public final class GradientDrawableBuilder {

    /**
     * Resource colors win over raw ones: colorResId is tried before defaultColor, and
     * strokeColorRes before strokeColor.
     */
    public Integer colorResId, defaultColor, strokeColor, strokeWidth, strokeColorRes;

    public Float cornerRadius, topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius;
    public int width = -1, height = -1;
    public boolean mirrorForRtl = true;

    public final Drawable build(Context context) {
        GradientDrawable drawable = new GradientDrawable();
        Integer color = colorResId;
        if (color != null) {
            Integer resolved = ThemeAttrResolver2.resolveColor(color, context);
            // If colorResId does not resolve, no fill is set, and defaultColor is not used as a
            // fallback.
            if (resolved != null) {
                drawable.setColor(resolved);
            }
        } else if (defaultColor != null) {
            drawable.setColor(defaultColor);
        }
        Integer strokeResolved;
        Integer strokeRes = strokeColorRes;
        if (strokeRes != null) {
            strokeResolved = ThemeAttrResolver2.resolveColor(strokeRes, context);
        } else {
            strokeResolved = strokeColor;
        }
        Integer sw = strokeWidth;
        // A stroke needs both a width and a color; if either is missing, no stroke is drawn.
        if (sw != null && strokeResolved != null) {
            drawable.setStroke(sw, strokeResolved);
        }
        Float radius = cornerRadius;
        if (radius != null) {
            drawable.setCornerRadius(radius);
        }
        // Per-corner radii are applied after cornerRadius and replace it, and unset corners become
        // 0. For example, only topLeftRadius=8 gives {8,8,0,0,0,0,0,0} in left-to-right layouts.
        if (topLeftRadius != null || topRightRadius != null || bottomLeftRadius != null || bottomRightRadius != null) {
            Float topLeft = topLeftRadius;
            Float topRight = topRightRadius;
            Float bottomLeft = bottomLeftRadius;
            Float bottomRight = bottomRightRadius;

            float tl = topLeft != null ? topLeft : 0f;
            float tr = topRight != null ? topRight : 0f;
            float bl = bottomLeft != null ? bottomLeft : 0f;
            float br = bottomRight != null ? bottomRight : 0f;
            // Radii order: top-left, top-right, bottom-right, bottom-left; mirrored horizontally in RTL
            float[] radii = mirrorForRtl && RtlUtils4.isRtl(context)
                    ? new float[]{tr, tr, tl, tl, bl, bl, br, br}
                    : new float[]{tl, tl, tr, tr, br, br, bl, bl};
            drawable.setCornerRadii(radii);
        }
        // Both dimensions default to -1. setSize runs if either one is 0 or more, and the unset
        // one is still passed as -1.
        if (width >= 0 || height >= 0) {
            drawable.setSize(width, height);
        }
        return drawable;
    }
}
