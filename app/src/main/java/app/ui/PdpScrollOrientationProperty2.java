package app.ui;

import X._18oh;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;

/**
 * Reads the same PdpMainState getter, with the same property name and descriptor, as
 * PdpScrollOrientationProperty.
 */
public final class PdpScrollOrientationProperty2 extends _18oh {
    public static final PdpScrollOrientationProperty2 INSTANCE = new PdpScrollOrientationProperty2();

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((PdpMainState) obj).getScrollOrientation());
    }

    public PdpScrollOrientationProperty2() {
        super(PdpMainState.class, "scrollOrientation", "getScrollOrientation()I", 0);
    }
}
