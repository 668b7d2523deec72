/*
 * Animates a price label from an old string to a new one and styles its digits. animateNumber
 * picks a parsing locale from the currency symbol of the new price and parses both strings. It
 * turns both values into integers at the old value's scale and runs a 500 ms ValueAnimator between
 * them. Each frame goes to a NumberTextUpdater built with this view. setNumberText applies a
 * typeface span to the whole text and, while enlargeNumberOnly is on, enlarges the run from the
 * first digit to the last.
 */
package app.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;

import com.ss.android.ugc.tiktok.lite.R;

import java.math.BigDecimal;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.text.a0;

public final class AnimatedNumberTextView extends ScalableTextView2 {
    /**
     * Defaults to true in the constructor and is read on every setNumberText call, so a change
     * only affects text set afterwards.
     */
    public boolean enlargeNumberOnly;

    public AnimatedNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.epx);
        this.enlargeNumberOnly = true;
    }

    public final Animator animateNumber(String newPrice, String oldPrice) {
        BigDecimal oldDecimal;
        BigDecimal newDecimal;
        // The first element is kept as currencyText and handed to the updater, and the second
        // becomes the natural flag.
        Pair currencySymbol = PriceUtil.splitCurrencySymbol(newPrice);
        String currencyText = (String) currencySymbol.getFirst();
        boolean natural = (Boolean) currencySymbol.getSecond();
        String symbol = a0.LJJZZI(currencyText).toString();
        // A symbol found in the format map uses that entry as both the parsing and display locale.
        // Otherwise the locale comes from the symbol map, or from the current locale when the
        // symbol is unknown, and display uses the current locale.
        Object format = ((Map) PriceUtil.DECIMAL_FORMAT_LAZY.getValue()).get(symbol);

        Pair priceCurrencySymbol;
        if (format != null) {
            priceCurrencySymbol = new Pair<>(format, Boolean.TRUE);
        } else {
            Object symbolLocale = ((Map) PriceUtil.SYMBOL_LOCALE_LAZY.getValue()).get(symbol);
            Object fallbackLocale = symbolLocale == null ? PriceUtil.getCurrentLocale() : symbolLocale;
            priceCurrencySymbol = new Pair<>(fallbackLocale, Boolean.FALSE);
        }
        // Both branches are read back as a Locale, so values in DECIMAL_FORMAT_LAZY must be Locale
        // instances or this cast throws.
        Locale locale2 = (Locale) priceCurrencySymbol.getFirst();

        Locale displayLocale = (Boolean) priceCurrencySymbol.getSecond() ? locale2 : PriceUtil.getCurrentLocale();
        oldDecimal = PriceUtil.parseLocalizedPrice(oldPrice, displayLocale, locale2);
        newDecimal = PriceUtil.parseLocalizedPrice(newPrice, displayLocale, locale2);
        // Example: an old price of "12.34" has scale 2, so the animation starts at 1234, and a new
        // price of 15.5 becomes 1550 at that scale. Decimals beyond the old scale are truncated by
        // intValue, and scaled amounts must fit in an int because intValue keeps only the low 32
        // bits.
        int precision = oldDecimal.scale();
        int fromValue = oldDecimal.scaleByPowerOfTen(precision).intValue();
        int toValue = newDecimal.scaleByPowerOfTen(precision).intValue();
        ValueAnimator labelAnimator = ValueAnimator.ofInt(fromValue, toValue);
        labelAnimator.setDuration(500L);
        labelAnimator.addUpdateListener(new NumberTextUpdater(natural, precision, displayLocale, currencyText, this));
        // The animator is started here and also returned, so the caller can cancel it or listen to
        // it.
        labelAnimator.start();
        return labelAnimator;
    }

    public final void setNumberText(String text)  {
        SpannableString spannableString =  new SpannableString(text);
        TextStyleHelper.applyTypefaceSpan(spannableString, 0, text.length(), 33, 700);
        if (getEnlargeNumberOnly()) {
            int digipos = PriceUtil.indexOfFirstDigit(text);
            int digiposEnd = PriceUtil.indexOfLastDigit(text);
            // Text with no digit gets no size span. Example: in "$12.50" the first digit is at 1
            // and the last at 5, so the span covers 1 to 6 and enlarges "12.50", point included.
            if (digipos >= 0 && digiposEnd >= 0) {
                RelativeSizeSpan span = new RelativeSizeSpan(1.9F);
                // An exception from setSpan is caught, and the text is then shown with only the
                // typeface span.
                try {
                    spannableString.setSpan(span, digipos, digiposEnd + 1, 33);
                } catch (Throwable throwable) {}
            }
        }
        setText((CharSequence) spannableString);
    }

    public final boolean getEnlargeNumberOnly() {
        return this.enlargeNumberOnly;
    }

    public final void setEnlargeNumberOnly(boolean value) {
        this.enlargeNumberOnly = value;
    }

}
