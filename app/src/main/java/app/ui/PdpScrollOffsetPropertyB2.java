/*
 * Kotlin property reference to PdpMainState.scrollOffset that matches PdpScrollOffsetProperty3 in
 * name, descriptor and getter, so both read the same value.
 */
package app.ui;


import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PdpScrollOffsetPropertyB2 extends PropertyReference1Impl {

    public static final PdpScrollOffsetPropertyB2 INSTANCE = new PdpScrollOffsetPropertyB2();

    /**
     * Because get casts its argument, any receiver other than a PdpMainState throws
     * ClassCastException.
     */
    @Override
    public final Object get(Object pdpMainState) {
        // scrollOffset is an Int -> autoboxes to Integer.
        return ((PdpMainState) pdpMainState).getScrollOffset();
    }

    public PdpScrollOffsetPropertyB2() {
        super(PdpMainState.class, "scrollOffset", "getScrollOffset()I", 0);
    }
}
