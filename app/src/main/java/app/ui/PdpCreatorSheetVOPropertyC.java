package app.ui;

import X._18oh;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;

/**
 * Another reader of creatorSheetVO on PdpMainState. The descriptor must stay on the module/common
 * CreatorVO type.
 */
public final class PdpCreatorSheetVOPropertyC extends _18oh {

    public static final PdpCreatorSheetVOPropertyC INSTANCE = new PdpCreatorSheetVOPropertyC();

    @Override
    public final Object get(Object obj) {
        // creatorSheetVO: CreatorVO
        return ((PdpMainState) obj).getCreatorSheetVO();
    }

    public PdpCreatorSheetVOPropertyC() {
        super(PdpMainState.class, "creatorSheetVO",
                "getCreatorSheetVO()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/module/common/CreatorVO;",
                0);
    }
}
