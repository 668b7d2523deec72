package app.ui;

import X._18oh;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;

/**
 * Reads isFullScreen from PdpMainState. The boolean comes back boxed.
 */
public final class PdpFullScreenProperty extends _18oh {

    public static final PdpFullScreenProperty INSTANCE = new PdpFullScreenProperty();

    @Override
    public final Object get(Object obj) {
        return ((PdpMainState) obj).isFullScreen();
    }

    public PdpFullScreenProperty() {
        super(PdpMainState.class, "isFullScreen", "isFullScreen()Z", 0);
    }
}
