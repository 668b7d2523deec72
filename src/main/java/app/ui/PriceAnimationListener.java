/*
 * Updates a SKU header's original-price view on every frame of an animation. Each frame it first
 * sets the price text, then shifts the view sideways and fades it by the animator's current float
 * value. The header must be a SkuHeaderReusedAssem, because every access casts it, and a missing
 * price view skips only the step that needs it.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.text.SpannableStringBuilder;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.base.sku.assem.reusedassem.SkuHeaderReusedAssem;

public final class PriceAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final SkuHeaderHost header;
    public final SpannableStringBuilder priceText;
    public final String text;

    public PriceAnimationListener(SpannableStringBuilder spannableStringBuilder, SkuHeaderHost skuHeaderHost, String str) {
        this.priceText = spannableStringBuilder;
        this.header = skuHeaderHost;
        this.text = str;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Float f;
        float floatValue;
        // When the ecom_pdp_new_price_style setting reads 0 or less, or no styled text was
        // supplied, the plain string is shown. Otherwise the styled builder is shown. The text is
        // set again on every frame.
        if (SettingsManager.getPrimaryProvider().getIntConfig(31744, 0, "ecom_pdp_new_price_style", true) <= 0 || this.priceText == null) {
            TuxTextView priceView = ((SkuHeaderReusedAssem) this.header).originalPriceView;
            if (priceView != null) {
                PriceTextUtils.setPriceText(priceView, this.text);
            }
        } else {
            TuxTextView priceView = ((SkuHeaderReusedAssem) this.header).originalPriceView;
            if (priceView != null) {
                PriceTextUtils.setPriceText(this.priceText, priceView);
            }
        }
        // A value that is not a Float, including null, is treated as 0.
        Object animatedValue = valueAnimator.getAnimatedValue();
        if (animatedValue instanceof Float && (f = (Float) animatedValue) != null) {
            floatValue = f.floatValue();
        } else {
            floatValue = 0.0f;
        }
        TuxTextView translatedView = ((SkuHeaderReusedAssem) this.header).originalPriceView;
        if (translatedView != null) {
            // The horizontal offset is the value minus 4dp: a value of 0 places the view 4dp to
            // the left, and a value equal to 4dp places it at its laid-out position.
            ViewUtils.setTranslationX(translatedView, floatValue - DpConverter.dpToPx(4));
        }
        TuxTextView fadedView = ((SkuHeaderReusedAssem) this.header).originalPriceView;
        if (fadedView != null) {
            // Alpha is the value divided by 4dp. For example, a value of 2dp gives alpha 0.5
            // together with an offset of 2dp to the left, and a value of 0 gives alpha 0.
            ViewUtils.setAlpha(fadedView, floatValue / DpConverter.dpToPx(4));
        }
    }
}
