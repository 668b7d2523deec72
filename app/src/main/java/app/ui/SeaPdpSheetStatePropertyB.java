/*
 * Kotlin property reference to SeaPdpMainState.sheetState, with the same target as
 * SeaPdpSheetStateProperty.
 */
package app.ui;


import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SeaPdpSheetStatePropertyB extends PropertyReference1Impl {

    public static final SeaPdpSheetStatePropertyB INSTANCE = new SeaPdpSheetStatePropertyB();

    @Override
    public final Object get(Object seaPdpMainState) {
        // Integer.valueOf boxes explicitly, matching autoboxing; values between -128 and 127 share
        // cached Integer objects.
        return Integer.valueOf(((SeaPdpMainState) seaPdpMainState).getSheetState());
    }

    public SeaPdpSheetStatePropertyB() {
        super(SeaPdpMainState.class, "sheetState", "getSheetState()I", 0);
    }
}
