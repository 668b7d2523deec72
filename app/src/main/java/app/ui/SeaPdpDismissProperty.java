package app.ui;

import X._18oh;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;

/**
 * Reads dismiss from SeaPdpMainState. The boolean comes back boxed, matching the "()Z" descriptor.
 */
public final class SeaPdpDismissProperty extends _18oh {

    public static final SeaPdpDismissProperty INSTANCE = new SeaPdpDismissProperty();

    @Override
    public final Object get(Object receiver) {
        SeaPdpMainState state = (SeaPdpMainState) receiver;
        return state.getDismiss();
    }

    public SeaPdpDismissProperty() {
        super(SeaPdpMainState.class, "dismiss", "getDismiss()Z", 0);
    }
}
