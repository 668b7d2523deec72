/*
 * Separate singleton property reference to SkuState's bottomAreaElem; the name and JVM signature
 * passed to super describe the getter that get calls directly.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;
import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState;

public final class BottomAreaElemRef2 extends PropertyReference1Impl {
    public static final BottomAreaElemRef2 INSTANCE = new BottomAreaElemRef2();

    public BottomAreaElemRef2() {
        super(SkuState.class, "bottomAreaElem", "getBottomAreaElem()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/repository/dto/PdpBottomAreaElem;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SkuState) obj).getBottomAreaElem();
    }
}
