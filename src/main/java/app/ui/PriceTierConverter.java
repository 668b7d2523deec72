/*
 * Copies the fields of a sub-package price into a new PriceTier, converting the amount from micros
 * to whole units.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.PriceTier;
import com.bytedance.android.livesdk.chatroom.api.SubPackagePriceInfo;

public final class PriceTierConverter {
    public static final PriceTier toPriceTier(SubPackagePriceInfo subPackagePriceInfo) {
        PriceTier priceTier = new PriceTier();
        priceTier.priceTierGrade = subPackagePriceInfo.priceTierId;
        priceTier.usdPrice = subPackagePriceInfo.usdMoneySymbolDisplay;
        priceTier.localPrice = subPackagePriceInfo.customDisplay;
        priceTier.priceGroup = subPackagePriceInfo.priceGroup;
        priceTier.localCurrencyName = subPackagePriceInfo.localCurrency;
        // Example: 4990000 micros becomes 4.99f; float division can lose precision on large
        // amounts.
        priceTier.localPriceAmount = subPackagePriceInfo.localPriceAmountMicros / 1000000.0f;
        return priceTier;
    }
}
