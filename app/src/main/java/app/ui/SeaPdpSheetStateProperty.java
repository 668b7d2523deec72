package app.ui;

import X._18oh;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;

/**
 * Reads sheetState from SeaPdpMainState. The super arguments must match getSheetState's int
 * descriptor.
 */
public final class SeaPdpSheetStateProperty extends _18oh {

    public static final SeaPdpSheetStateProperty INSTANCE = new SeaPdpSheetStateProperty();

    @Override
    public final Object get(Object obj) {
        // sheetState is an Int -> autoboxes to Integer.
        return ((SeaPdpMainState) obj).getSheetState();
    }

    public SeaPdpSheetStateProperty() {
        super(SeaPdpMainState.class, "sheetState", "getSheetState()I", 0);
    }
}
