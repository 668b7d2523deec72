/*
 * Builds a background Drawable from public settings: a fill, corner radii in start and end terms,
 * and either a uniform stroke or per-side borders. build creates a GradientDrawable and resolves
 * start and end corners against the isRtl flag captured at construction and the context's layout
 * direction. It then layers a BorderSideDrawable on top when border sides and a stroke color
 * exist. Otherwise it applies a uniform stroke when both width and color are set.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;

import java.util.LinkedHashMap;
import java.util.Map;

public final class GradientBackgroundBuilder {
    /**
     * This starts empty, and its LinkedHashMap insertion order is the order in which
     * BorderSideDrawable draws the sides.
     */
    public final Map<BorderSide, Integer> borderSides;
    public GradientDrawable.Orientation gradientOrientation;
    public final int height;
    /**
     * Read once in the constructor from RtlUtils6.isRtl(); BorderSideDrawable also reads it
     * through this builder.
     */
    public final boolean isRtl;
    public Float startRadiusTop;
    public Float startRadiusBottom;
    public Float endRadiusTop;
    public Float endRadiusBottom;
    public Integer solidColor;
    public Integer strokeColor;
    public Integer strokeWidth;
    public final int width;
    /**
     * When non-null, these colors take precedence over solidColor.
     */
    public int[] gradientColors;
    public final boolean respectRtl = true;

    public final Drawable build(Context context) {
        float f;
        float f2;
        float f3;
        float f4;
        GradientDrawable gradientDrawable = new GradientDrawable();
        int[] iArr = this.gradientColors;
        // Gradient colors win over solidColor. With neither set, no fill color is applied.
        if (iArr != null) {
            gradientDrawable.setColors(iArr);
            // Type 0 is GradientDrawable.LINEAR_GRADIENT.
            gradientDrawable.setGradientType(0);
            gradientDrawable.setOrientation(this.gradientOrientation);
        } else {
            Integer num = this.solidColor;
            if (num != null) {
                gradientDrawable.setColor(num.intValue());
            }
        }
        Float f5 = this.startRadiusTop;
        // Radii are applied only when at least one corner is given, and each missing corner counts
        // as 0.
        if (f5 != null || this.endRadiusTop != null || this.endRadiusBottom != null || this.startRadiusBottom != null) {
            // f and f2 are the two top corners in the builder's frame. Under isRtl, f takes
            // endRadiusTop and f2 takes startRadiusTop; otherwise the reverse. For example, with
            // isRtl true, startTop 8 and endTop 2, f is 2 and f2 is 8.
            if (this.isRtl) {
                Float f6 = this.endRadiusTop;
                if (f6 != null) {
                    f = f6.floatValue();
                } else {
                    f = 0.0f;
                }
            } else if (f5 != null) {
                f = f5.floatValue();
            } else {
                f = 0.0f;
            }
            if (this.isRtl) {
                Float f7 = this.startRadiusTop;
                if (f7 != null) {
                    f2 = f7.floatValue();
                } else {
                    f2 = 0.0f;
                }
            } else {
                Float f8 = this.endRadiusTop;
                if (f8 != null) {
                    f2 = f8.floatValue();
                } else {
                    f2 = 0.0f;
                }
            }
            // Bottom radii are never swapped by isRtl: f3 is always startRadiusBottom and f4 is
            // always endRadiusBottom.
            Float f9 = this.startRadiusBottom;
            if (f9 != null) {
                f3 = f9.floatValue();
            } else {
                f3 = 0.0f;
            }
            Float f10 = this.endRadiusBottom;
            if (f10 != null) {
                f4 = f10.floatValue();
            } else {
                f4 = 0.0f;
            }
            // Corner order: top-left, top-right, bottom-right, bottom-left; mirrored for RTL layouts.
            gradientDrawable.setCornerRadii(this.respectRtl && RtlUtils4.isRtlLayout(context) ? new float[]{f2, f2, f, f, f3, f3, f4, f4} : new float[]{f, f, f2, f2, f4, f4, f3, f3});
        }
        int i = this.width;
        // -1 marks a dimension as unset, so setSize runs only when at least one dimension is zero
        // or more.
        if (i >= 0 || this.height >= 0) {
            gradientDrawable.setSize(i, this.height);
        }
        // Per-side borders replace the uniform stroke. When any side is set and strokeColor is
        // non-null, strokeWidth is ignored.
        if (!this.borderSides.isEmpty() && this.strokeColor != null) {
            Map<BorderSide, Integer> map = this.borderSides;
            if (map == null) {
                return gradientDrawable;
            }
            // The builder itself is passed so that the border drawable reads isRtl from it. The
            // gradient sits below the borders in the layer order.
            return new LayerDrawable(new Drawable[]{gradientDrawable, new BorderSideDrawable(this.strokeColor.intValue(), map, this)});
        }
        Integer num2 = this.strokeWidth;
        // A uniform stroke needs both width and color; if either is missing, the drawable has no
        // stroke.
        if (!(num2 == null || this.strokeColor == null)) {
            gradientDrawable.setStroke(num2.intValue(), this.strokeColor.intValue());
        }
        return gradientDrawable;
    }

    /**
     * Width and height start at -1, meaning unset. borderSides starts as an empty
     * insertion-ordered map.
     */
    public GradientBackgroundBuilder() {
        this.height = -1;
        this.width = -1;
        this.isRtl = RtlUtils6.isRtl();
        this.borderSides = new LinkedHashMap<>();
    }
}
