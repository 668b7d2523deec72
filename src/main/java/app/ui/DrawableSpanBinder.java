/*
 * Puts a solid-color spacer into styled text by turning a SpaceSpan's optional color, dp width, dp
 * height and vertical offset into a drawable span.
 */
package app.ui;

import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;

public final class DrawableSpanBinder {
    public static final void applyDrawableSpan(SpannableStringBuilder spannableStringBuilder, SpaceSpan spaceSpan, int i, int i2) {
        ColorDrawable colorDrawable;
        Integer num = spaceSpan.color;
        if (num != null) {
            colorDrawable = new ColorDrawable(num.intValue());
        } else {
            // With no color, ColorDrawable keeps its default color 0, which is transparent.
            colorDrawable = new ColorDrawable();
        }
        Integer num2 = spaceSpan.width;
        int i3 = 0;
        // A missing width or height becomes 0 px, so a span with neither has zero size.
        int width = num2 != null ? DensityUtils6.dpToPx(num2.intValue()) : 0;
        Integer num3 = spaceSpan.height;
        if (num3 != null) {
            i3 = DensityUtils6.dpToPx(num3.intValue());
        }
        colorDrawable.setBounds(0, 0, width, i3);
        IconSpan iconSpan = new IconSpan(colorDrawable, spaceSpan.verticalOffset);
        // setSpan throws for a range outside the text. That error is swallowed, and the text is
        // left without the span.
        try {
            // 33 = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            spannableStringBuilder.setSpan(iconSpan, i, i2, 33);
        } catch (Throwable unused) {
        }
    }
}
