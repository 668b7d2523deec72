/*
 * Shared reference to SkuState.productTitle. get casts the receiver to SkuState and returns the
 * String title, and the super call records the owner, name and getter signature.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class ProductTitleAccessor extends PropertyReference1Impl {
    public static final ProductTitleAccessor INSTANCE = new ProductTitleAccessor();

    @Override
    public final Object get(Object state) {
        return ((SkuState) state).getProductTitle();
    }

    public ProductTitleAccessor() {
        super(SkuState.class, "productTitle", "getProductTitle()Ljava/lang/String;", 0);
    }
}
