package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;

/**
 * What a product page's card is built from: the product pack, and the flags of how the card
 * shows (skipped, hidden, lazily loaded ...). The Kotlin callers read the flags hidden and
 * skuReady as isHidden and isSkuReady.
 */
public class ProductPackParams {
    public ProductPackStruct productPack;
    public boolean skipped;
    public boolean hidden;
    public boolean skuReady;
    public boolean isLazyLoaded;
    public boolean isPreview;
    public boolean offline;
    public boolean skipPurchase;
    public boolean showLive;
    public boolean showGift;
    public boolean isInsuranceHidden;

    public boolean isHidden() {
        return hidden;
    }

    public boolean isSkuReady() {
        return skuReady;
    }
}
