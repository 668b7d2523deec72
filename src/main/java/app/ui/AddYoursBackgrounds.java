/*
 * Builds a rounded background drawable. Type 3 takes its color from attribute h3 and any other
 * value from zd. The corner radius is shared with ButtonGroupLayout.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.ss.android.ugc.tiktok.lite.R;

public final class AddYoursBackgrounds {

    public static Drawable createBackground(int backgroundType, Context context) {
        GradientDrawableBuilder builder = new GradientDrawableBuilder();
        builder.backgroundAttr = backgroundType == 3
                ? R.attr.h3
                : R.attr.zd;
        builder.cornerRadius = ButtonGroupLayout.cornerRadius;
        Drawable drawable = builder.build(context);
        return drawable;
    }
}
