/*
 * Read-only Kotlin property reference to SkuState.buyButton, exposed as the INSTANCE singleton.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState;

public final class BuyButtonProperty extends PropertyReference1Impl {
    public static final BuyButtonProperty INSTANCE = new BuyButtonProperty();

    public Object get(Object state) {
        return ((SkuState) state).getBuyButton();
    }

    public BuyButtonProperty() {
        // Owner class, property name and JVM getter signature let Kotlin reflection describe this
        // reference.
        super(SkuState.class, "buyButton", "getBuyButton()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/repository/dto/BuyButton;", 0);
    }
}
