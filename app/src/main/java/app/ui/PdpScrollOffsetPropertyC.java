/*
 * Another Kotlin property reference to the int scrollOffset of PdpMainState, identical in
 * behaviour to the B2 variant.
 */
package app.ui;


import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PdpScrollOffsetPropertyC extends PropertyReference1Impl {

    public static final PdpScrollOffsetPropertyC INSTANCE = new PdpScrollOffsetPropertyC();

    @Override
    public final Object get(Object pdpMainState) {
        // scrollOffset is an Int -> autoboxes to Integer.
        return ((PdpMainState) pdpMainState).getScrollOffset();
    }

    public PdpScrollOffsetPropertyC() {
        // The owner class, name and descriptor identify the property this reference reports.
        super(PdpMainState.class, "scrollOffset", "getScrollOffset()I", 0);
    }
}
