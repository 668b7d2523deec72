/*
 * Zero-argument function that returns a builder preset with a theme attribute and the
 * text-background raw icon. A new builder is allocated on each invoke, so changing one result does
 * not affect others.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class BackgroundTextIconFactory extends LambdaBase implements Function0<IconDrawableBuilder> {
    @Override // kotlin.jvm.functions.Function0
    public final IconDrawableBuilder invoke() {
        IconDrawableBuilder builder = new IconDrawableBuilder();
        builder.attr = R.attr.c76;
        builder.resId = R.raw.icon_text_background;
        return builder;
    }

    public BackgroundTextIconFactory() {
        super(0);
    }
}
