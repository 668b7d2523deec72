/*
 * Global variant of pack preprocessing: non-null packs go through ProductInfoNormalizer.normalize
 * and null is returned unchanged; it differs from the base only in the label it reports.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;

public final class GlobalPreDealProductInfoFeature extends PreDealProductInfoFeature {
    @Override
    public final ProductPackStruct transformPack(ProductPackStruct productPackStruct) {
        DebugLogger4.reportCodeUsage(DebugLogger4.INSTANCE, "GlobalPreDealProductInfo", "preDealProductInfoPack");
        if (productPackStruct != null) {
            productPackStruct = ProductInfoNormalizer.normalize(productPackStruct);
        }
        return productPackStruct;
    }
}
