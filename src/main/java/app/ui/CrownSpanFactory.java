/*
 * Lazily produces the guest showdown title as a SpannableString whose last character is drawn as a
 * 17 dp crown icon. It returns null when no application context is available. It falls back to the
 * plain title when the icon cannot be built or the span cannot be set.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class CrownSpanFactory extends LambdaBase implements Function0 {
    public final GuestShowdownContentBase source;

    public CrownSpanFactory(GuestShowdownContentBase guestShowdownContentBase) {
        super(0);
        this.source = guestShowdownContentBase;
    }

    @Override
    public Object invoke() {
        Context appContext = AppThreadUtils.getAppContext();
        if (appContext != null) {
            GuestShowdownContentBase guestShowdownContentBase = this.source;
            SpannableString spannableString = new SpannableString(guestShowdownContentBase.titleLabel);
            try {
                IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
                iconDrawableBuilder.iconRes = R.raw.icon_crown_fill;
                iconDrawableBuilder.tint = -1;
                Drawable build = iconDrawableBuilder.build(appContext);
                // The drawable gets 17 dp square bounds, truncated to whole pixels, because
                // ImageSpan draws a drawable at its bounds.
                double dp2px = ResourceUtils.dp2px(17.0f);
                build.setBounds(0, 0, (int) dp2px, (int) ResourceUtils.dp2px(17.0f));
                // The crown icon replaces the last character of the label
                ImageSpan imageSpan = new ImageSpan(build, 0);
                // An empty label gives a start of -1, so setSpan throws and the unstyled label is
                // returned. Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE.
                int length = spannableString.length() - 1;
                int length2 = spannableString.length();
                try {
                    spannableString.setSpan(imageSpan, length, length2, 17);
                    return spannableString;
                } catch (Throwable unused) {
                    return spannableString;
                }
            } catch (Throwable th) {
                // Any failure while building the drawable is logged under the
                // GuestShowdownContentManager tag, and the label is returned without the icon.
                Logger.warn("GuestShowdownContentManager", th.getMessage());
                return spannableString;
            }
        }
        return null;
    }
}
