package app.ui;

import X._18oh;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;

/**
 * Reads firstHeaderImageReady from PdpMainState. The boolean comes back boxed, matching the
 * descriptor passed up.
 */
public final class PdpFirstHeaderImageReadyProperty extends _18oh {

    public static final PdpFirstHeaderImageReadyProperty INSTANCE = new PdpFirstHeaderImageReadyProperty();

    @Override
    public final Object get(Object obj) {
        return ((PdpMainState) obj).getFirstHeaderImageReady();
    }

    public PdpFirstHeaderImageReadyProperty() {
        super(PdpMainState.class, "firstHeaderImageReady", "getFirstHeaderImageReady()Z", 0);
    }
}
