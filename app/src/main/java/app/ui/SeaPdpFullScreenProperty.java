package app.ui;

import X._18oh;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;

/**
 * Reads isFullScreen from SeaPdpMainState. The boolean comes back boxed as Boolean.
 */
public final class SeaPdpFullScreenProperty extends _18oh {

    public static final SeaPdpFullScreenProperty INSTANCE = new SeaPdpFullScreenProperty();

    @Override
    public final Object get(Object obj) {
        return ((SeaPdpMainState) obj).isFullScreen();
    }

    public SeaPdpFullScreenProperty() {
        super(SeaPdpMainState.class, "isFullScreen", "isFullScreen()Z", 0);
    }
}
