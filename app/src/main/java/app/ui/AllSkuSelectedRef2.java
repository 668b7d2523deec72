/*
 * Second property reference to SkuState's allSkuSelected Boolean; get casts its argument to
 * SkuState, so passing any other type throws ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;
import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState;

public final class AllSkuSelectedRef2 extends PropertyReference1Impl {
    public static final AllSkuSelectedRef2 INSTANCE = new AllSkuSelectedRef2();

    public AllSkuSelectedRef2() {
        super(SkuState.class, "allSkuSelected", "getAllSkuSelected()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object skuState) {
        return ((SkuState) skuState).getAllSkuSelected();
    }
}
