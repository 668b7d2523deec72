package app.ui;

import X._18oh;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;

public final class SeaPdpScrollOrientationProperty extends _18oh {
    public static final SeaPdpScrollOrientationProperty INSTANCE = new SeaPdpScrollOrientationProperty();

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((SeaPdpMainState) obj).getScrollOrientation());
    }

    public SeaPdpScrollOrientationProperty() {
        // Bound to SeaPdpMainState, not PdpMainState, so passing a PdpMainState to get throws
        // ClassCastException.
        super(SeaPdpMainState.class, "scrollOrientation", "getScrollOrientation()I", 0);
    }
}
