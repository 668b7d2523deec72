/*
 * Kotlin property reference that returns the StockInfo of a SkuState through getSkuStockInfo,
 * shared as INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState;

public final class SkuStockInfoAccessProperty extends PropertyReference1Impl {
    public static final SkuStockInfoAccessProperty INSTANCE = new SkuStockInfoAccessProperty();

    public Object get(Object skuState) {
        return ((SkuState) skuState).getSkuStockInfo();
    }

    public SkuStockInfoAccessProperty() {
        // Name and getter signature identify the skuStockInfo property to Kotlin reflection.
        super(SkuState.class, "skuStockInfo", "getSkuStockInfo()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/module/sku/v2/StockInfo;", 0);
    }
}
