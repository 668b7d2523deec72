package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;

/**
 * Reads the same loadingStatus property as PdpLoadingStatusProperty, through the same getter and
 * signature.
 */
public final class PdpLoadingStatusRefProperty extends PropertyReference {
    public static final PdpLoadingStatusRefProperty INSTANCE = new PdpLoadingStatusRefProperty();

    @Override
    public final Object get(Object obj) {
        return ((PdpMainState) obj).getLoadingStatus();
    }

    public PdpLoadingStatusRefProperty() {
        super(PdpMainState.class, "loadingStatus", "getLoadingStatus()I", 0);
    }
}
