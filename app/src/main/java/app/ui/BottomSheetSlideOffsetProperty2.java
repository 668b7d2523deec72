package app.ui;

import X._18oh;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;

/**
 * Reads bottomSheetSlideOffset from PdpMainState. The float getter result is returned boxed.
 */
public final class BottomSheetSlideOffsetProperty2 extends _18oh {

    public static final BottomSheetSlideOffsetProperty2 INSTANCE = new BottomSheetSlideOffsetProperty2();

    @Override
    public final Object get(Object obj) {
        return ((PdpMainState) obj).getBottomSheetSlideOffset();
    }

    public BottomSheetSlideOffsetProperty2() {
        super(PdpMainState.class, "bottomSheetSlideOffset", "getBottomSheetSlideOffset()F", 0);
    }
}
