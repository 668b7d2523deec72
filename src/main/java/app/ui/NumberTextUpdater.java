/*
 * Animator listener that turns each animated integer into a formatted decimal amount and writes
 * it, joined with a fixed text, into an AnimatedNumberTextView. The integer counts the smallest
 * unit. It is shifted down by decimals places, formatted for the locale, then placed before or
 * after the suffix depending on valueFirst.
 */
package app.ui;

import android.animation.ValueAnimator;

import java.math.BigDecimal;
import java.util.Locale;

public final class NumberTextUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final boolean valueFirst;
    public final int decimals;
    public final Locale locale;
    public final String suffix;
    public final AnimatedNumberTextView view;

    public NumberTextUpdater(boolean valueFirst, int decimals, Locale locale, String suffix, AnimatedNumberTextView view) {
        this.valueFirst = valueFirst;
        this.decimals = decimals;
        this.locale = locale;
        this.suffix = suffix;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        String buildString;
        Object animatedValue = valueAnimator.getAnimatedValue();
        int value = 0;
        // A null or non-Integer animated value is shown as 0.
        Integer num = animatedValue instanceof Integer ? (Integer) animatedValue : null;
        if (num != null) {
            value = num.intValue();
        }
        if (this.valueFirst) {
            StringBuilder newStringBuilder = StringBuilderUtils.newStringBuilder();
            // For example, value 12345 with decimals 2 becomes 123.45 before locale formatting.
            newStringBuilder.append(PriceUtil.formatAmount(BigDecimal.valueOf(value).scaleByPowerOfTen((-this.decimals)), this.locale));
            newStringBuilder.append(this.suffix);
            buildString = StringBuilderUtils.buildString(newStringBuilder);
        } else {
            // When valueFirst is false, the suffix text leads and so acts as a prefix.
            StringBuilder newStringBuilder2 = StringBuilderUtils.newStringBuilder();
            newStringBuilder2.append(this.suffix);
            newStringBuilder2.append(PriceUtil.formatAmount(BigDecimal.valueOf(value).scaleByPowerOfTen((-this.decimals)), this.locale));
            buildString = StringBuilderUtils.buildString(newStringBuilder2);
        }
        this.view.setNumberText(buildString);
    }
}
