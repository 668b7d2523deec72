/*
 * Kotlin property reference to PdpMainState.sheetState, with the same target as
 * PdpSheetStateProperty2.
 */
package app.ui;


import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PdpSheetStatePropertyB extends PropertyReference1Impl {

    public static final PdpSheetStatePropertyB INSTANCE = new PdpSheetStatePropertyB();

    @Override
    public final Object get(Object state) {
        // Integer.valueOf boxes explicitly and gives the same result as implicit autoboxing;
        // values from -128 to 127 come from the Integer cache.
        return Integer.valueOf(((PdpMainState) state).getSheetState());
    }

    public PdpSheetStatePropertyB() {
        super(PdpMainState.class, "sheetState", "getSheetState()I", 0);
    }
}
