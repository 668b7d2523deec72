/*
 * Fills a price row for a price range. Anything other than a PriceType.Range with data is ignored.
 * Otherwise it writes the formatted range price and then either fills or hides the original-price
 * view, as the range's hideOriginPrice flag says. A null price or symbol string is turned into an
 * empty string before formatting.
 */
package app.ui;

import android.content.Context;
import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.RangePrice;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.view.price.PriceType;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Pair;

public final class RangePriceView extends PriceRowView {
    public RangePriceView(Context context) {
        super(context, null, 0);
    }

    @Override
    public final void bind(PriceType priceType, int i) {
        RangePrice rangePrice;
        if (priceType instanceof PriceType.Range) {
            PriceType.Range range = (PriceType.Range) priceType;
            // With no data, bind returns without touching any view, so text from an earlier bind
            // remains.
            if (range != null && (rangePrice = range.data) != null) {
                TextView realPriceView = getRealPriceView();
                String str = rangePrice.rangePrice;
                if (str == null) {
                    str = "";
                }
                String str2 = rangePrice.currencySymbol;
                if (str2 == null) {
                    str2 = "";
                }
                // The caller's int goes into the second slot of the pair for the current price.
                // The original price below uses 71 in both slots.
                realPriceView.setText(PriceRowView.formatPrice$default(this, str, str2, rangePrice.symbolPosition, new Pair(Integer.valueOf(72), Integer.valueOf(i)), R.attr.a0r, false, 72));
                if (!range.hideOriginPrice) {
                    TuxTextView originPriceView = getOriginPriceView();
                    String str3 = rangePrice.originRangePrice;
                    if (str3 == null) {
                        str3 = "";
                    }
                    String str4 = rangePrice.currencySymbol;
                    String str5 = str4 != null ? str4 : "";
                    // The original price shares the currency symbol and symbol position of the
                    // current price. The return skips the hide call below.
                    ViewExtensionsKt.setTextOrHide(originPriceView, PriceRowView.formatPrice$default(this, str3, str5, rangePrice.symbolPosition, new Pair(Integer.valueOf(71), Integer.valueOf(71)), 0, true, 40), true);
                    return;
                }
                ViewExtensionsKt.hide(getOriginPriceView());
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.arb;
    }
}
