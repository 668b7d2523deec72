/*
 * Builds a drawable with a corner radius of f dp, converted to pixels, colored from the R.attr.bu
 * attribute of the given context's theme.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.ss.android.ugc.tiktok.lite.R;

public final class BackgroundDrawablesKt {
    public static final Drawable createRoundedBackground(float f, Context context) {
        GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
        gradientDrawableBuilder.cornerRadius = DpConverter2.dpToPx(f);
        gradientDrawableBuilder.colorAttr = R.attr.bu;
        return gradientDrawableBuilder.build(context);
    }
}
