/*
 * Kotlin property reference that reads the String buyButtonInterestId from a SkuState; callers
 * share INSTANCE rather than building new references.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState;

public final class BuyButtonInterestIdProperty extends PropertyReference1Impl {
    public static final BuyButtonInterestIdProperty INSTANCE = new BuyButtonInterestIdProperty();

    public Object get(Object obj) {
        // Any argument that is not a SkuState throws ClassCastException here.
        return ((SkuState) obj).getBuyButtonInterestId();
    }

    public BuyButtonInterestIdProperty() {
        super(SkuState.class, "buyButtonInterestId", "getBuyButtonInterestId()Ljava/lang/String;", 0);
    }
}
