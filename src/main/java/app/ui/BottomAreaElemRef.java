package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuState;

/**
 * Reads bottomAreaElem, a PdpBottomAreaElem, from a SkuState through the shared INSTANCE.
 */
public final class BottomAreaElemRef extends StatePropertyRef {
    public static final BottomAreaElemRef INSTANCE = new BottomAreaElemRef();

    public BottomAreaElemRef() {
        super(SkuState.class, "bottomAreaElem", "getBottomAreaElem()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/repository/dto/PdpBottomAreaElem;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SkuState) obj).getBottomAreaElem();
    }
}
