/*
 * Shows a localized message with a formatted score inside it, with a small icon before the score
 * and the score drawn in a themed color, a 13sp size and a set weight. setCountdownText formats
 * the score and puts it into the string resource. It then inserts one space in front of the score
 * to hold the icon, lays an image span and text spans over that range, and sets the result as the
 * text.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.bytedance.tux.drawable.TuxIconDrawable;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.text.a0;

public final class CountdownSpanTextView extends ScalableTextView2 {
    public CountdownSpanTextView(Context context2, AttributeSet attributeSet) {
        super(context2, attributeSet);
    }

    public final void setCountdownText(int stringResId, long score) {
        String countdownScore = CountDisplayUtil.formatCoinCount(score);
        String content =  ViewUtils5.formatString(DisplayUtils3.getStringResource(stringResId), new Object[]{countdownScore});
        // start is used as the score's offset within content, and the inserted space and every
        // span are placed relative to it.
        int start = a0.LJJIL(content, countdownScore, 0, false, 6);
        TypedValue typedValue = new TypedValue();
        boolean textColorResolved = getContext().getTheme().resolveAttribute(R.attr.esr, typedValue, true);
        // If the theme does not define the attribute, the score falls back to plain blue.
        int textColor = textColorResolved ? typedValue.data : Color.BLUE;
        float textSizePx = DisplayUtils3.sp2px(13f);
        TextAppearanceSpan textSpan = new TextAppearanceSpan(null, 0, (int) textSizePx, ColorStateList.valueOf(textColor), null);
        SpannableStringBuilder result = new SpannableStringBuilder(content);
        TuxIconDrawable tuxIconDrawable = new TuxIconDrawable(getContext(), R.raw.icon_color_polygon_circle);
        int iconSize = (int) DisplayUtils3.sp2px(12f);
        tuxIconDrawable.setBounds(0, 0, iconSize, iconSize);
        ImageSpan prefixDrawable = new ImageSpan (tuxIconDrawable, 2);
        // The space shifts the score right by one. For content "Get 1.2K" with the score at 4, the
        // icon covers [4,5) and the score covers [5,9).
        result.insert(start, " ");
        // Span failures are ignored; the text is then shown without that span.
        try {
            // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, and ImageSpan alignment 2 centers the icon
            // vertically on the text.
            result.setSpan(prefixDrawable, start, start + 1, 33);
        } catch (Throwable e) {
        }
        try {
            // Flag 34 is SPAN_EXCLUSIVE_INCLUSIVE, so text typed right after the score would take
            // its style.
            result.setSpan(textSpan, start + 1, start + countdownScore.length() + 1, 34);
        } catch (Throwable e) {
        }
        // Applies the weight over exactly the same range as the color and size span.
        TextStyleHelper.applyTypefaceSpan(result, start + 1, start + countdownScore.length() + 1, 34, 500);

        setText(result);
    }
}
