package app.ui;

import X._18oh;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;

/**
 * Reads firstHeaderImageReady from SeaPdpMainState. The boolean comes back boxed, matching the
 * "()Z" descriptor passed up.
 */
public final class SeaPdpFirstHeaderImageReadyProperty extends _18oh {

    public static final SeaPdpFirstHeaderImageReadyProperty INSTANCE = new SeaPdpFirstHeaderImageReadyProperty();

    @Override
    public final Object get(Object obj) {
        return ((SeaPdpMainState) obj).getFirstHeaderImageReady();
    }

    public SeaPdpFirstHeaderImageReadyProperty() {
        super(SeaPdpMainState.class, "firstHeaderImageReady", "getFirstHeaderImageReady()Z", 0);
    }
}
