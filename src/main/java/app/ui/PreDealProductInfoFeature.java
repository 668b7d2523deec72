/*
 * Preprocesses a product pack before use: a non-null pack is replaced by the result of
 * ProductInfoNormalizer.normalize, while null passes through, so callers must still handle null.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;

// 在处理 ProductPackStruct 前进行预处理。
public class PreDealProductInfoFeature extends AssemPresenter<PdpViewModel> implements PdpPackTransformer {
    @Override
    public ProductPackStruct transformPack(ProductPackStruct productPackStruct) {
        DebugLogger4.reportCodeUsage(DebugLogger4.INSTANCE, "PreDealProductInfo", "preDealProductInfoPack");
        if (productPackStruct != null) {
            productPackStruct = ProductInfoNormalizer.normalize(productPackStruct);
        }
        return productPackStruct;
    }
}
