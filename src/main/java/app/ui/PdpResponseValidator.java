/*
 * Stateless mapper that passes a product pack response through unchanged when it is acceptable and
 * throws PdpResponseException otherwise.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductInfoPackData;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;

import java.util.List;

public final class PdpResponseValidator<T, R> implements ResultMapper4 {
    public static final PdpResponseValidator INSTANCE = new PdpResponseValidator<>();


    @Override // app.ui.ResultMapper4
    public final Object apply(Object t) {
        PdpProductPackResponse pdpProductPackResponse = (PdpProductPackResponse) t;
        ProductInfoPackData productInfoPackData = pdpProductPackResponse.data;
        List<ProductPackStruct> list = productInfoPackData != null ? productInfoPackData.productionInfoPack : null;
        PdpDataLoader.INSTANCE.getClass();
        // This runs before the check, so even responses about to be rejected, including ones with
        // null data, go through fillPackStructs.
        PdpDataLoader.fillPackStructs(productInfoPackData, null);
        // A non-OK code, a missing pack list or an empty one all reject; e.g. an OK response with
        // zero packs still throws.
        if (!pdpProductPackResponse.isCodeOK() || list == null || list.isEmpty()) {
            throw new PdpResponseException(pdpProductPackResponse.code, pdpProductPackResponse.message, pdpProductPackResponse);
        }
        return t;
    }
}
