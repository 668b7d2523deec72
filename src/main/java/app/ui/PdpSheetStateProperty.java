/*
 * Shared property reference on PdpMainState's sheet state int, returned as a boxed Integer.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;

public final class PdpSheetStateProperty extends StatePropertyReference {
    public static final PdpSheetStateProperty INSTANCE = new PdpSheetStateProperty();

    public PdpSheetStateProperty() {
        super(PdpMainState.class, "sheetState", "getSheetState()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The receiver must be a PdpMainState, or the cast throws.
        return Integer.valueOf(((PdpMainState) obj).getSheetState());
    }
}
