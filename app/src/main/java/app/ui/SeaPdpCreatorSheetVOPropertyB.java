package app.ui;

import X._18oh;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;

/**
 * Same reader as SeaPdpCreatorSheetVOProperty. The descriptor must keep naming the sea module
 * CreatorVO that this getter returns.
 */
public final class SeaPdpCreatorSheetVOPropertyB extends _18oh {

    public static final SeaPdpCreatorSheetVOPropertyB INSTANCE = new SeaPdpCreatorSheetVOPropertyB();

    @Override
    public final Object get(Object receiver) {
        SeaPdpMainState state = (SeaPdpMainState) receiver;
        return state.getCreatorSheetVO();
    }

    public SeaPdpCreatorSheetVOPropertyB() {
        super(SeaPdpMainState.class, "creatorSheetVO",
                "getCreatorSheetVO()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/sea/module/common/CreatorVO;",
                0);
    }
}
