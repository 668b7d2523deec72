/*
 * Kotlin property reference that reads bottomSheetSlideOffset from a PdpMainState; get casts its
 * argument, so any other receiver type throws ClassCastException.
 */
package app.ui;


import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class BottomSheetSlideOffsetProperty2 extends PropertyReference1Impl {

    public static final BottomSheetSlideOffsetProperty2 INSTANCE = new BottomSheetSlideOffsetProperty2();

    @Override
    public final Object get(Object obj) {
        return ((PdpMainState) obj).getBottomSheetSlideOffset();
    }

    public BottomSheetSlideOffsetProperty2() {
        // The descriptor ending in F marks a float getter.
        super(PdpMainState.class, "bottomSheetSlideOffset", "getBottomSheetSlideOffset()F", 0);
    }
}
