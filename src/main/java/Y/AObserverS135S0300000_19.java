/*
 * Turns a map of price entries into what a paid-content UI shows. The kind fixed at construction
 * picks one of two handlers. Kind 0 looks up one price for each list position, using keys built
 * from the panel's collection id, and hands the entries it finds, tagged with their positions, to
 * a callback. Kind 1 looks up a single key and writes button text into a value holder, styling the
 * regular price when a sale price exists. The three untyped fields are cast differently for each
 * kind, so the constructor arguments must match the kind passed.
 */
package Y;

import X.FlowCollector2;
import X.IndexedPriceInfo;
import X.ListUtils16;
import X.MutableValueHolder;
import X.PriceInfo4;
import X.PriceKeyHolder;
import X.StringBuilderUtils;
import X.StringParser;
import X.ThemeAttrResolver2;
import X.AppContextHolder20;

import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.components.purchasebutton.PurchaseButtonParams;
import com.ss.android.ugc.aweme.series.innerfeed.panel.PaidContentVideoPanel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.text.a0;

public class AObserverS135S0300000_19 implements Observer {
    public final int kind;

    public AObserverS135S0300000_19(Object source, Object callback, Object panel, int i) {
        this.kind = i;
        this.source = source;
        this.callback = callback;
        this.panel = panel;
    }

    /**
     * Only the positions in the list matter, not its items. With collectionId "c" and three items,
     * the keys "c_0", "c_1" and "c_2" are probed. If only "c_1" has an entry, the callback gets a
     * one-element list whose entry carries index 1. Missing keys are skipped, so the result can be
     * shorter than the list or empty, and the callback is still invoked.
     */
    public static final void onChangedKind0(AObserverS135S0300000_19 observer, Object obj) {
        Map prices = (Map) obj;
        List list = (List) observer.source;
        PaidContentVideoPanel p = (PaidContentVideoPanel) observer.panel;
        ArrayList result = new ArrayList();
        int i = 0;
        for (Object item : list) {
            int i2 = i + 1;
            // i can only be negative after the int counter wraps past Integer.MAX_VALUE, so this
            // stops before a wrapped index builds a key.
            if (i < 0) {
                ListUtils16.throwIndexOverflow();
                throw null;
            }
            PriceInfo4 priceInfo = (PriceInfo4) prices.get(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(p.collectionId).append('_').append(i)));
            if (priceInfo != null) {
                result.add(new IndexedPriceInfo(priceInfo.key, priceInfo.price, priceInfo.currency, priceInfo.amount,
                        priceInfo.salePrice, priceInfo.discountLabel, priceInfo.region, i, priceInfo.bonus,
                        priceInfo.highlighted));
            }
            i = i2;
        }
        ((Function1) observer.callback).invoke(result);
    }

    public static final void onChangedKind1(AObserverS135S0300000_19 observer, Object obj) {
        Map prices = (Map) obj;
        // An absent key and a key mapped to null both return early and leave the holder unchanged.
        if (!prices.containsKey(((PriceKeyHolder) observer.source).key)) {
            return;
        }
        PriceInfo4 priceInfo = (PriceInfo4) prices.get(((PriceKeyHolder) observer.source).key);
        if (priceInfo == null) {
            return;
        }
        PurchaseButtonParams purchaseButtonParams = (PurchaseButtonParams) observer.callback;
        FlowCollector2 view = (MutableValueHolder) observer.panel;
        // Without a non-empty sale price, the text is just the button text, a space and the
        // regular price, for example "Buy $5".
        if (!StringParser.isNotEmpty(priceInfo.salePrice)) {
            view.setValue(new SpannableStringBuilder(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(purchaseButtonParams.buttonText).append(' ').append(priceInfo.price))));
            return;
        }
        // With a sale price, the regular price follows it struck through, tinted and smaller.
        String oldPrice = priceInfo.price;
        String fullText = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(purchaseButtonParams.buttonText).append(' ').append(priceInfo.salePrice));
        String fullText2 = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(fullText).append(' ').append(oldPrice));
        // With button text "Buy", sale price "$3" and price "$5", the text is "Buy $3 $5". The
        // result here is used as the start of the old price, and its length gives the end, so the
        // spans cover the trailing "$5".
        int indexOf = a0.LJJIL(fullText2, oldPrice, 0, false, 6);
        int oldPriceStart = indexOf;
        int oldPriceEnd = oldPrice.length() + indexOf;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(fullText2);
        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
        // Each span is set under its own catch-all, so a failure in one still lets the other spans
        // and the final setValue run.
        try {
            spannableStringBuilder.setSpan(strikethroughSpan, oldPriceStart, oldPriceEnd, 33);
        } catch (Throwable ignored) {
        }
        AppContextHolder20.INSTANCE.getClass();
        Integer color = ThemeAttrResolver2.resolveColor(R.attr.a07, AppContextHolder20.getAppContext());
        ForegroundColorSpan colorSpan;
        // When the theme attribute does not resolve, colorSpan stays null and is still passed to
        // setSpan under the same guard.
        if (color != null) {
            int colorValue = color;
            colorSpan = new ForegroundColorSpan(colorValue);
        } else {
            colorSpan = null;
        }
        try {
            spannableStringBuilder.setSpan(colorSpan, oldPriceStart, oldPriceEnd, 33);
        } catch (Throwable ignored) {
        }
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(13, true);
        try {
            spannableStringBuilder.setSpan(sizeSpan, oldPriceStart, oldPriceEnd, 33);
        } catch (Throwable ignored) {
        }
        view.setValue(spannableStringBuilder);
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(final Object obj) {
        switch (kind) {
            case 0:
                onChangedKind0(this, obj);
                return;
            case 1:
                onChangedKind1(this, obj);
                return;
            default:
                return;
        }
    }

    public Object source;
    public Object callback;
    public Object panel;
}
