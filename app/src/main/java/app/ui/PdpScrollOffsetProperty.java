package app.ui;

import X._18oh;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;

public final class PdpScrollOffsetProperty extends _18oh {
    public static final PdpScrollOffsetProperty INSTANCE = new PdpScrollOffsetProperty();

    @Override
    public final Object get(Object obj) {
        // The receiver must be a PdpMainState or the cast throws. The int getter result is boxed.
        return Integer.valueOf(((PdpMainState) obj).getScrollOffset());
    }

    public PdpScrollOffsetProperty() {
        super(PdpMainState.class, "scrollOffset", "getScrollOffset()I", 0);
    }
}
