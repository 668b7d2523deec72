/*
 * Shared property reference on PdpMainState's bottom sheet slide offset, returned as a boxed
 * Float.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;

public final class PdpBottomSheetSlideOffsetProperty extends StatePropertyReference {
    public static final PdpBottomSheetSlideOffsetProperty INSTANCE = new PdpBottomSheetSlideOffsetProperty();

    public PdpBottomSheetSlideOffsetProperty() {
        // The "F" return descriptor marks the getter as returning a float.
        super(PdpMainState.class, "bottomSheetSlideOffset", "getBottomSheetSlideOffset()F", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Float.valueOf(((PdpMainState) obj).getBottomSheetSlideOffset());
    }
}
