/*
 * Defines a zero-argument supplier that returns a new IconDrawableBuilder preset to one fixed
 * drawable resource. Each call yields a separate builder that the caller can still configure.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AvatarDrawableProvider extends LambdaBase implements Function0 {
    public AvatarDrawableProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        IconDrawableBuilder builder = new IconDrawableBuilder();
        builder.drawableRes = com.ss.android.ugc.tiktok.lite.R.drawable.bu8;
        return builder;
    }
}
