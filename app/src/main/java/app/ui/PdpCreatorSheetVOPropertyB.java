package app.ui;

import X._18oh;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;

/**
 * Same reader as PdpCreatorSheetVOProperty. The descriptor names the module/common CreatorVO, not
 * the sea one.
 */
public final class PdpCreatorSheetVOPropertyB extends _18oh {

    public static final PdpCreatorSheetVOPropertyB INSTANCE = new PdpCreatorSheetVOPropertyB();

    @Override
    public final Object get(Object receiver) {
        PdpMainState pdpMainState = (PdpMainState) receiver;
        return pdpMainState.getCreatorSheetVO();
    }

    public PdpCreatorSheetVOPropertyB() {
        super(PdpMainState.class, "creatorSheetVO",
                "getCreatorSheetVO()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/module/common/CreatorVO;",
                0);
    }
}
