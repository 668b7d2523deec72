/*
 * Renders each frame of a numeric value animation as text in a text view. The animated value is
 * formatted with the DecimalFormat, may have its commas replaced by another string, then goes
 * through the transform before being set on the view.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;

import java.text.DecimalFormat;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class NumberAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final DecimalFormat format;
    public final String formatStr;
    public final BooleanHolder replaceSeparator;
    public final TextView textView;
    public final Function1<String, CharSequence> transform;

    public NumberAnimatorUpdateListener(DecimalFormat decimalFormat, BooleanHolder replaceSeparator, String formatStr, TuxTextView tuxTextView, Function1 transform) {
        this.format = decimalFormat;
        this.replaceSeparator = replaceSeparator;
        this.formatStr = formatStr;
        this.textView = tuxTextView;
        this.transform = transform;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Any failure is swallowed and the previous text stays shown. This includes an animated
        // value the DecimalFormat cannot format, or an exception from the transform.
        try {
            String format = this.format.format(valueAnimator.getAnimatedValue());
            // The holder's flag is read on every frame, so changing it during the animation takes
            // effect from the next frame.
            if (this.replaceSeparator.element) {
                // Every comma is replaced. For example, with formatStr "." the text "1,234,567"
                // becomes "1.234.567".
                format = StringsKt.replace(format, ",", this.formatStr, false);
            }
            Function1<String, CharSequence> function1 = this.transform;
            this.textView.setText(function1.invoke(format));
        } catch (Throwable unused) {
        }
    }
}
