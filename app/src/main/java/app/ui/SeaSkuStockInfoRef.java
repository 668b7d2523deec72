/*
 * Kotlin property reference object for SkuState's skuStockInfo, whose getter returns a StockInfo,
 * shared through one INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SeaSkuStockInfoRef extends PropertyReference1Impl {
    public static final SeaSkuStockInfoRef INSTANCE;

    static {
        INSTANCE = new SeaSkuStockInfoRef();
    }

    public SeaSkuStockInfoRef() {
        super(SkuState.class, "skuStockInfo", "getSkuStockInfo()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/module/sku/v2/StockInfo;", 0);
    }

    @Override  // kotlin.jvm.internal.PropertyReference1Impl
    public final Object get(Object state) {
        // An argument that is not a SkuState fails the cast with ClassCastException; the StockInfo
        // is returned exactly as the getter gives it.
        return ((SkuState)state).getSkuStockInfo();
    }
}
