/*
 * Exposes the int scrollOffset of a PdpMainState as a singleton Kotlin property reference.
 */
package app.ui;


import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PdpScrollOffsetProperty extends PropertyReference1Impl {
    public static final PdpScrollOffsetProperty INSTANCE = new PdpScrollOffsetProperty();

    @Override
    public final Object get(Object obj) {
        // The primitive int is boxed with Integer.valueOf because get must return an Object.
        return Integer.valueOf(((PdpMainState) obj).getScrollOffset());
    }

    public PdpScrollOffsetProperty() {
        super(PdpMainState.class, "scrollOffset", "getScrollOffset()I", 0);
    }
}
