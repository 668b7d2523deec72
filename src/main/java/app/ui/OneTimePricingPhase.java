/*
 * Pricing phase for a one-time purchase, adding a product ID and an alias that defaults to empty.
 */
package app.ui;

import com.bytedance.globalpayment.iap.model.AbsIapPricingPhase;

public final class OneTimePricingPhase extends AbsIapPricingPhase {
    public final String productId;
    public String productIdAlias = "";

    public OneTimePricingPhase(String str, String str2, long j, String str3) {
        super(str2, j, str3);
        this.productId = str;
    }
}
