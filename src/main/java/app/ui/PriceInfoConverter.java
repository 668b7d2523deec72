/*
 * Copies the diamond id, IAP id and USD price from the feed PriceInfo into the model PriceInfo. A
 * null input throws NullPointerException.
 */
package app.ui;

import com.ss.android.ugc.aweme.model.PriceInfo;

public final class PriceInfoConverter {
    public static final PriceInfo convert(com.ss.android.ugc.aweme.feed.model.PriceInfo priceInfo) {
        return new PriceInfo(priceInfo.getDiamondId(), priceInfo.getIapId(), priceInfo.getPriceInUsd());
    }
}
