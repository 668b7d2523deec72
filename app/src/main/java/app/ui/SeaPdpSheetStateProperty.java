/*
 * Kotlin property reference that reads the int sheetState of a SeaPdpMainState.
 */
package app.ui;


import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SeaPdpSheetStateProperty extends PropertyReference1Impl {

    public static final SeaPdpSheetStateProperty INSTANCE = new SeaPdpSheetStateProperty();

    /**
     * Because get casts its argument, any receiver other than a SeaPdpMainState throws
     * ClassCastException.
     */
    @Override
    public final Object get(Object obj) {
        // sheetState is an Int -> autoboxes to Integer.
        return ((SeaPdpMainState) obj).getSheetState();
    }

    public SeaPdpSheetStateProperty() {
        super(SeaPdpMainState.class, "sheetState", "getSheetState()I", 0);
    }
}
