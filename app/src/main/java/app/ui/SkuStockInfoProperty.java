/*
 * Read-only Kotlin property reference to SkuState.skuStockInfo, with the same owner, name and
 * signature as SkuStockInfoAccessProperty.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState;

public final class SkuStockInfoProperty extends PropertyReference1Impl {
    public static final SkuStockInfoProperty INSTANCE = new SkuStockInfoProperty();

    public Object get(Object obj) {
        // Throws ClassCastException unless obj is a SkuState.
        return ((SkuState) obj).getSkuStockInfo();
    }

    public SkuStockInfoProperty() {
        super(SkuState.class, "skuStockInfo", "getSkuStockInfo()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/module/sku/v2/StockInfo;", 0);
    }
}
