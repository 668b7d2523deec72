/*
 * Property reference for SkuState's bottomAreaElem; get casts the argument to SkuState and returns
 * its PdpBottomAreaElem, the type named in the signature passed to super.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;
import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState;

public final class BottomAreaElemRef extends PropertyReference1Impl {
    public static final BottomAreaElemRef INSTANCE = new BottomAreaElemRef();

    public BottomAreaElemRef() {
        super(SkuState.class, "bottomAreaElem", "getBottomAreaElem()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/repository/dto/PdpBottomAreaElem;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SkuState) obj).getBottomAreaElem();
    }
}
