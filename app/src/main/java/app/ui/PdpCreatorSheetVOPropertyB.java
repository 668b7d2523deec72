/*
 * Second Kotlin property reference to PdpMainState.creatorSheetVO; it behaves the same as
 * PdpCreatorSheetVOProperty, casting the receiver and returning its CreatorVO.
 */
package app.ui;


import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PdpCreatorSheetVOPropertyB extends PropertyReference1Impl {

    public static final PdpCreatorSheetVOPropertyB INSTANCE = new PdpCreatorSheetVOPropertyB();

    @Override
    public final Object get(Object receiver) {
        // The cast fails with ClassCastException for any receiver that is not a PdpMainState.
        PdpMainState pdpMainState = (PdpMainState) receiver;
        return pdpMainState.getCreatorSheetVO();
    }

    public PdpCreatorSheetVOPropertyB() {
        super(PdpMainState.class, "creatorSheetVO",
                "getCreatorSheetVO()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/module/common/CreatorVO;",
                0);
    }
}
