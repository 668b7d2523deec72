/*
 * Reports a field-validation error when the product pack has no base info, or its header image
 * list is null or empty. A pack with at least one image returns without reporting.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductBase;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;

import kotlin.Pair;

public final class PackValidator {
    public static final void validate(ProductPackStruct productPack) {
        ProductBase productBase = productPack.baseInfo;
        if (productBase != null && productBase.images != null && !productBase.images.isEmpty()) {
            return;
        }
        ErrorReporter.report(ErrorCode.ERR_PDP_FIELD_VALIDATION_ERROR, null,
                MapUtils.mapOf(new Pair<>("product_base_header_image", "empty value")));
    }
}
