/*
 * Pricing model for a one-time product, pairing a product ID with price, micros and currency.
 */
package app.ui;

import com.bytedance.android.livesdk.iap.AbsIapPricing;

public final class OneTimeProductPricing extends AbsIapPricing {
    public final String productId;

    public OneTimeProductPricing(String str, String str2, long j, String str3) {
        super(str2, j, str3);
        this.productId = str;
    }
}
