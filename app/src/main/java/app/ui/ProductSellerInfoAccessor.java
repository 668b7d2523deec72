/*
 * Read-only property reference to SkuState.productSellerInfo, exposed through the static INSTANCE.
 * get casts its Object argument to SkuState and returns the ProductSellerInfoData from
 * getProductSellerInfo.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class ProductSellerInfoAccessor extends PropertyReference1Impl {
    public static final ProductSellerInfoAccessor INSTANCE = new ProductSellerInfoAccessor();

    @Override
    public final Object get(Object state) {
        return ((SkuState) state).getProductSellerInfo();
    }

    public ProductSellerInfoAccessor() {
        super(SkuState.class, "productSellerInfo", "getProductSellerInfo()Lcom/ss/android/ugc/aweme/ecommerce/core/view/ProductSellerInfoData;", 0);
    }
}
