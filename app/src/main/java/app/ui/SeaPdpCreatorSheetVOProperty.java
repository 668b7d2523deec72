package app.ui;

import X._18oh;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;

/**
 * Reads creatorSheetVO from SeaPdpMainState. Its CreatorVO comes from the sea module package, not
 * the plain module package.
 */
public final class SeaPdpCreatorSheetVOProperty extends _18oh {

    public static final SeaPdpCreatorSheetVOProperty INSTANCE = new SeaPdpCreatorSheetVOProperty();

    @Override
    public final Object get(Object obj) {
        // SeaPdpMainState.getCreatorSheetVO(): CreatorVO
        return ((SeaPdpMainState) obj).getCreatorSheetVO();
    }

    public SeaPdpCreatorSheetVOProperty() {
        super(SeaPdpMainState.class, "creatorSheetVO", "getCreatorSheetVO()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/sea/module/common/CreatorVO;", 0);
    }
}
