/*
 * Shared property reference on PdpMainState's scroll offset, read through the getter and returned
 * as a boxed Integer.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;

public final class PdpScrollOffsetPropertyB extends StatePropertyReference {
    public static final PdpScrollOffsetPropertyB INSTANCE = new PdpScrollOffsetPropertyB();

    public PdpScrollOffsetPropertyB() {
        super(PdpMainState.class, "scrollOffset", "getScrollOffset()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The receiver must be a PdpMainState, or the cast throws.
        return Integer.valueOf(((PdpMainState) obj).getScrollOffset());
    }
}
