package app.ui;

import X._18oh;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;

/**
 * Reads dismiss from PdpMainState. The boolean getter result comes back boxed.
 */
public final class PdpDismissProperty extends _18oh {

    public static final PdpDismissProperty INSTANCE = new PdpDismissProperty();

    @Override
    public final Object get(Object obj) {
        return ((PdpMainState) obj).getDismiss();
    }

    public PdpDismissProperty() {
        super(PdpMainState.class, "dismiss", "getDismiss()Z", 0);
    }
}
