/*
 * Reacts to a map of localized prices keyed by the string s0. Type 0 turns the matching PriceInfo4
 * into an IndexedPriceInfo for a Function1 callback (l1). The index comes from a
 * PaidContentVideoPanel (l2). Type 1 updates a MutableValueHolder of PurchaseOptionWithPrice (l2)
 * with the localized currency and formatted prices. It then pushes display text to a
 * FlowCollector2 (l1), falling back to a dollar USD price when no localized entry exists.
 */
package Y;

import app.ui.ComposeRendererB;
import app.ui.FlowCollector2;
import app.ui.IndexedPriceInfo;
import app.ui.MutableValueHolder;
import app.ui.PriceInfo4;
import app.ui.StringBuilderUtils;
import app.ui.StringParser;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.components.purchaseoption.MarketplacePurchaseCategory;
import com.ss.android.ugc.aweme.components.purchaseoption.PricePacket;
import com.ss.android.ugc.aweme.components.purchaseoption.PurchaseOptionWithPrice;
import com.ss.android.ugc.aweme.series.innerfeed.panel.PaidContentVideoPanel;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public class AObserverS71S1200000_19 implements Observer {
    // Selects which handler onChanged runs.
    public final int $t;
    public String s0;
    public Object l1;
    public Object l2;

    public AObserverS71S1200000_19(String key, Object first, Object second, int type) {
        this.$t = type;
        this.s0 = key;
        this.l1 = first;
        this.l2 = second;
    }

    public static final void onChanged$0(AObserverS71S1200000_19 observer, Object value) {
        // A missing key and a key mapped to null both reach the null branch.
        PriceInfo4 priceInfo4 = (PriceInfo4) ((Map) value).get(observer.s0);
        if (priceInfo4 == null) {
            ((Function1) observer.l1).invoke(null);
            return;
        }
        // The index is read from the panel's detector at the moment of the change, not at
        // construction.
        int index = ((PaidContentVideoPanel) observer.l2).abnormalDetector.getIndex();
        String skuId = priceInfo4.skuId;
        String originalPriceText = priceInfo4.originalPriceText;
        String originalFormattedPrice = priceInfo4.originalFormattedPrice;
        String originalPriceValue = priceInfo4.originalPriceValue;
        String discountedPriceText = priceInfo4.discountedPriceText;
        String discountedFormattedPrice = priceInfo4.discountedFormattedPrice;
        String discountedPriceValue = priceInfo4.discountedPriceValue;
        String currencyCode = priceInfo4.currencyCode;
        boolean hasDiscount = priceInfo4.hasDiscount;
        // Copies every price field from the PriceInfo4 and adds only the index.
        IndexedPriceInfo indexedPriceInfo = new IndexedPriceInfo(skuId, originalPriceText, originalFormattedPrice, originalPriceValue, discountedPriceText, discountedFormattedPrice, discountedPriceValue, index, currencyCode, hasDiscount);
        ((Function1) observer.l1).invoke(indexedPriceInfo);
    }

    public static final void onChanged$1(AObserverS71S1200000_19 observer, Object value) {
        String priceText;
        Map map = (Map) value;
        PricePacket discountedPrice = ComposeRendererB.currentOption((MutableValueHolder) observer.l2).discountedPrice;
        // The fallback text prefers the discounted USD price, so a discounted 4.99 gives "$4.99".
        // With no discounted price, the original USD price is used.
        if (discountedPrice != null) {
            StringBuilder priceBuilder = StringBuilderUtils.obtain().append('$');
            PricePacket currentDiscountedPrice = ComposeRendererB.currentOption((MutableValueHolder) observer.l2).discountedPrice;
            priceText = StringBuilderUtils.build(priceBuilder.append(currentDiscountedPrice != null ? currentDiscountedPrice.getPriceInUsd() : null));
        } else {
            priceText = StringBuilderUtils.build(StringBuilderUtils.obtain().append('$').append(ComposeRendererB.currentOption((MutableValueHolder) observer.l2).originalPrice.getPriceInUsd()));
        }
        // If the key is absent or maps to null, the holder is left unchanged and the fallback text
        // is published.
        if (map.containsKey(observer.s0)) {
            PriceInfo4 priceInfo4 = (PriceInfo4) map.get(observer.s0);
            if (priceInfo4 != null) {
                MutableValueHolder mutableValueHolder = (MutableValueHolder) observer.l2;
                PurchaseOptionWithPrice currentOption = ComposeRendererB.currentOption(mutableValueHolder);
                PricePacket originalPrice = ((PurchaseOptionWithPrice) mutableValueHolder.getValue()).originalPrice;
                String originalFormattedPrice = priceInfo4.originalFormattedPrice;
                // The copy keeps the iapId and USD price and swaps in the localized currency code
                // and formatted price.
                PricePacket updatedOriginalPrice = originalPrice.copy(originalPrice.iapId, priceInfo4.currencyCode, originalFormattedPrice, originalPrice.priceInUsd);
                PricePacket updatedDiscountedPrice = ((PurchaseOptionWithPrice) mutableValueHolder.getValue()).discountedPrice;
                // A missing discounted price stays null, so the new option carries no discount.
                if (updatedDiscountedPrice != null) {
                    updatedDiscountedPrice = updatedDiscountedPrice.copy(updatedDiscountedPrice.iapId, priceInfo4.currencyCode, priceInfo4.discountedFormattedPrice, updatedDiscountedPrice.priceInUsd);
                }
                List<String> skuIds = currentOption.skuIds;
                String title = currentOption.title;
                String subtitle = currentOption.subtitle;
                String promotionText = currentOption.promotionText;
                String discountTag = currentOption.discountTag;
                boolean isFullWidth = currentOption.isFullWidth;
                MarketplacePurchaseCategory marketplacePurchaseCategory = currentOption.purchaseCategory;
                // Every other field comes from currentOption, which was read before this setValue.
                mutableValueHolder.setValue(new PurchaseOptionWithPrice(skuIds, title, subtitle, promotionText, updatedOriginalPrice, updatedDiscountedPrice, discountTag, isFullWidth, marketplacePurchaseCategory));
                // Localized text replaces the fallback. The discounted text is used when it is not
                // empty, and otherwise the original text.
                priceText = StringParser.isNotEmpty(priceInfo4.discountedPriceText) ? priceInfo4.discountedPriceText : priceInfo4.originalPriceText;
            }
        }
        ((FlowCollector2) observer.l1).setValue(priceText);
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.$t) {
            case 0:
                onChanged$0(this, value);
                return;
            case 1:
                onChanged$1(this, value);
                return;
            // Type values other than 0 and 1 ignore the change.
            default:
                return;
        }
    }
}
