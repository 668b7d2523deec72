/*
 * Binds price info to a container in one of two states: a hide text when display mode is 1, or a
 * price number with an origin-price suffix. The factory creates each child view lazily the first
 * time it is needed. The view is then cached in a field and afterwards only updated and switched
 * between visible and gone. Each bind sets the visibility of every cached view again, so repeated
 * binds with different data leave no stale view showing. The text size picked from the price
 * number's digit count is used for both the number and the suffix.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.PriceHideInfo;

public final class PriceLayout2<T extends ViewGroup>
        extends FadeableTaggedView<T, UsPriceInfoWithCurrency> {

    /**
     * The default size is used while the price has at most seven digits; longTextSize replaces it
     * for longer numbers.
     */
    public int defaultTextSize;
    public int longTextSize;
    /**
     * Each of these views stays null until the first bind that needs it, and is reused after that.
     */
    public TuxTextView priceHideView;
    public CurrencyTextView priceNumView;
    public TuxTextView suffixView;
    /**
     * Creates views on demand inside the inherited view.
     */
    public final PriceViewFactory<T> viewFactory;

    public PriceLayout2(ViewGroup targetView, IdPriceViewFactory factory, int defaultSize, int longSize) {
        super(targetView, "price_layout");
        // The factory is typed for View. The cast through the raw type lets it serve T, which is
        // always a View subclass.
        this.viewFactory = (PriceViewFactory<T>) (PriceViewFactory) factory;
        this.defaultTextSize = defaultSize;
        this.longTextSize = longSize;
    }

    public void bind(UsPriceInfoWithCurrency priceInfo) {
        int textSize = defaultTextSize;
        // display mode 1: the price is hidden behind a text
        Integer priceDisplayMode = priceInfo.priceDisplayMode;
        // The null check comes first, so a missing mode is never unboxed.
        if (priceDisplayMode != null
                && priceDisplayMode == 1) {
            PriceHideInfo priceHideInfo = priceInfo.priceHideInfo;
            // Without non-empty display text the hide view is gone, but the number and suffix are
            // still hidden below.
            if (priceHideInfo != null && StringParser.isNotEmpty(priceHideInfo.displayText)) {
                //priceHideView显示
                TuxTextView tuxTextView = this.priceHideView;
                if (tuxTextView == null) {
                    tuxTextView = this.viewFactory.createPriceHideView(view);
                    this.priceHideView = tuxTextView;
                }
                tuxTextView.setText(priceHideInfo.displayText);
                ViewUtils5.setVisibility(tuxTextView, View.VISIBLE);
            } else {
                // priceHideView不显示
                TuxTextView hideView = this.priceHideView;
                if (hideView != null) {
                    ViewUtils5.setVisibility(hideView, View.GONE);
                }
            }
            if (this.priceNumView != null) {
                ViewUtils5.setViewVisibility(this.priceNumView, View.GONE);
            }
            if (this.suffixView != null) {
                ViewUtils5.setVisibility(this.suffixView, View.GONE);
            }
            // Returns before the price-number and suffix steps, so those views stay hidden.
            return;
        }
        // Leaving mode 1 hides the hide text before the price views are shown.
        if (this.priceHideView != null) {
            ViewUtils5.setVisibility(this.priceHideView, View.GONE);
        }
        //if priceNumber empty, no need to show currency field
        String priceNumber = priceInfo.priceNumber;
        // An empty or null price number hides the number view, including its currency.
        if (StringUtils.isNotEmpty(priceNumber)) {
            //去除特殊符号
            StringBuilder sb = new StringBuilder();
            // Only the digits are counted: commas, periods and apostrophes are dropped.
            // 1,234,567.89 becomes 123456789, which is nine characters, so longTextSize is used;
            // 12.34 gives 1234 and keeps the default size.
            int len = priceNumber.length();
            for (int i = 0; i < len; i++) {
                char ch = priceNumber.charAt(i);
                if (',' != ch && '.' != ch && '\'' != ch) {
                    sb.append(ch);
                }
            }
            if (sb.toString().length() > 7) {
                textSize = longTextSize;
            }
            //show price number
            boolean currencyOnLeft = priceInfo.currencyOnLeft;
            CurrencyTextView currencyTextView = this.priceNumView;
            // currencyOnLeft reaches the factory only when the view is first created; later binds
            // reuse the view and do not pass the flag again.
            if (currencyTextView == null) {
                currencyTextView = this.viewFactory.createPriceNumView(view, currencyOnLeft);
                this.priceNumView = currencyTextView;
            }
            String currency = priceInfo.currency;
            // A null currency or prefix leaves whatever the view showed before.
            if (currency != null) {
                currencyTextView.setCurrencyText(currency);
            }
            String pricePrefix = priceInfo.pricePrefix;
            if (pricePrefix != null) {
                currencyTextView.setPricePrefix(pricePrefix);
            }
            // The original string, with its separators, is displayed; the stripped copy is used
            // only for sizing.
            currencyTextView.setPriceNumText(priceNumber);
            currencyTextView.setPriceSize(textSize);
            ViewUtils5.setViewVisibility(currencyTextView, View.VISIBLE);
        } else {
            // priceNumView不显示
            CurrencyTextView currencyTextView2 = this.priceNumView;
            if (currencyTextView2 != null) {
                //do vanish
                ViewUtils5.setViewVisibility(currencyTextView2, View.GONE);
            }
        }
        //原价
        String originPrice = priceInfo.originPrice;
        // The suffix depends only on a non-empty origin price, not on whether the number was
        // shown.
        if (StringUtils.isNotEmpty(originPrice)) {
            TuxTextView suffixView = this.suffixView;
            if (suffixView == null) {
                suffixView = this.viewFactory.createSuffixView(view);
                this.suffixView = suffixView;
            }
            String suffix;
            boolean currencyOnLeft2 = priceInfo.currencyOnLeft;
            // The currency goes on the same side as in the number view, and a null currency counts
            // as empty. Currency $ with origin price 20 gives $20 on the left or 20$ on the right.
            if (currencyOnLeft2) {
                StringBuilder sb2 = StringBuilderUtils.newBuilder();
                String currency2 = priceInfo.currency;
                if (currency2 == null) {
                    currency2 = "";
                }
                suffix = StringBuilderUtils.buildString(sb2.append(currency2).append(originPrice));
            } else {
                StringBuilder sb3 = StringBuilderUtils.newBuilder().append(originPrice);
                String currency3 = priceInfo.currency;
                if (currency3 == null) {
                    currency3 = "";
                }
                suffix = StringBuilderUtils.buildString(sb3.append(currency3));
            }
            suffixView.setText(suffix);
            // Receives the same textSize chosen for the number, so a long price number changes the
            // suffix size too.
            TuxTextStyler.applyTextStyle(suffixView, textSize);
            ViewUtils5.setVisibility(suffixView, View.VISIBLE);
        } else {
            TuxTextView tuxTextView2 = this.suffixView;
            if (tuxTextView2 != null) {
                ViewUtils5.setVisibility(tuxTextView2, View.GONE);
            }
        }
    }
}
