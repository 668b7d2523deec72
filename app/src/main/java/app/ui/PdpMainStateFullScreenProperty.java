package app.ui;

import X._18oh;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;

/**
 * Reads full-screen through PdpMainState's isFullScreen() getter rather than a field. In the
 * descriptor, "Z" is the JVM boolean type.
 */
public final class PdpMainStateFullScreenProperty extends _18oh {
    public static final PdpMainStateFullScreenProperty INSTANCE = new PdpMainStateFullScreenProperty();

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((PdpMainState) obj).isFullScreen());
    }

    public PdpMainStateFullScreenProperty() {
        super(PdpMainState.class, "isFullScreen", "isFullScreen()Z", 0);
    }
}
