/*
 * A PaintStyler value object that turns a Paint into a stroke, with its color from a theme
 * attribute and its width from a dimension resource. Equality and hashing use both resource ids,
 * so two configs with the same width resource are interchangeable. applyStroke resolves the
 * resources against the given Context each time it is called.
 */
package app.ui;

import android.content.Context;
import android.graphics.Paint;

import com.ss.android.ugc.tiktok.lite.R;

public final class ResStrokeConfig implements PaintStyler {
    public final int attrRes;
    public final int widthRes;

    public ResStrokeConfig(int i) {
        this.widthRes = i;
        // The color attribute is always R.attr.mu; only the width resource varies between
        // instances.
        this.attrRes = R.attr.mu;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResStrokeConfig)) {
            return false;
        }
        ResStrokeConfig resStrokeConfig = (ResStrokeConfig) obj;
        return this.widthRes == resStrokeConfig.widthRes && this.attrRes == resStrokeConfig.attrRes;
    }

    @Override
    public final int hashCode() {
        // Combines both ids with multiplier 31. Example: widthRes 2 and attrRes 5 give 5 + 62 =
        // 67.
        return this.attrRes + (this.widthRes * 31);
    }

    @Override // app.ui.PaintStyler
    public final void applyStroke(Context context, Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        Integer resolveAttr = ThemeAttrResolver2.resolveAttr(this.attrRes, context);
        // If the theme attribute cannot be resolved, the color falls back to 0, which is fully
        // transparent ARGB.
        paint.setColor(resolveAttr != null ? resolveAttr.intValue() : 0);
        // The width is read in pixels from the dimension resource for the given Context, so it
        // follows that context's density.
        paint.setStrokeWidth(context.getResources().getDimension(this.widthRes));
    }

    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ResStrokeConfig(widthRes=").append(this.widthRes).append(", attrRes=").append(this.attrRes).append(')'));
    }
}
