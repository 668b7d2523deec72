/*
 * Animation listener that moves a single highlight span onto one character of the text on each
 * frame and then refreshes the host's text view. The animated value is used as an index into a
 * list of character positions.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class HighlightSpanUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final List<Integer> positions;
    public final CharSequence text;
    public final ForegroundColorSpan span;
    public final BubbleBannerViewHolder host;
    public HighlightSpanUpdater(List<Integer> positions, CharSequence text, ForegroundColorSpan span, BubbleBannerViewHolder host) {
        this.positions = positions;
        this.text = text;
        this.span = span;
        this.host = host;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        int position = ((Number) ListProtector.get(positions, (Integer) it.getAnimatedValue())).intValue();
        CharSequence charSequence = text;
        if (charSequence instanceof Spannable) {
            Spannable spannable = (Spannable) charSequence;
            // The same span object is reused, so it marks only the current character.
            spannable.removeSpan(span);
            try {
                // The span covers exactly one character, from position to position plus one.
                spannable.setSpan(span, position, position + 1, 33);
            } catch (Throwable ignored) {
            }
        } else {
            // Text that is not spannable is replaced with null, so the view is left with no text.
            charSequence = null;
        }
        host.textView.setText(charSequence);
    }
}
