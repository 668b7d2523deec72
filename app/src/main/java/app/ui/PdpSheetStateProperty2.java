/*
 * Kotlin property reference that reads the int sheetState of a PdpMainState through the shared
 * INSTANCE.
 */
package app.ui;


import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PdpSheetStateProperty2 extends PropertyReference1Impl {

    public static final PdpSheetStateProperty2 INSTANCE = new PdpSheetStateProperty2();

    @Override
    public final Object get(Object obj) {
        // sheetState is an Int -> autoboxes to Integer.
        return ((PdpMainState) obj).getSheetState();
    }

    public PdpSheetStateProperty2() {
        super(PdpMainState.class, "sheetState", "getSheetState()I", 0);
    }
}
