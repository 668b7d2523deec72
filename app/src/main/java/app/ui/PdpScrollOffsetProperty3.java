/*
 * Kotlin property reference that reads the int scrollOffset of a PdpMainState through one shared
 * INSTANCE.
 */
package app.ui;


import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PdpScrollOffsetProperty3 extends PropertyReference1Impl {

    public static final PdpScrollOffsetProperty3 INSTANCE = new PdpScrollOffsetProperty3();

    @Override
    public final Object get(Object obj) {
        // scrollOffset is an Int -> autoboxes to Integer.
        return ((PdpMainState) obj).getScrollOffset();
    }

    public PdpScrollOffsetProperty3() {
        super(PdpMainState.class, "scrollOffset", "getScrollOffset()I", 0);
    }
}
