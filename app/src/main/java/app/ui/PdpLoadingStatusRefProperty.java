/*
 * Kotlin property reference to PdpMainState's loadingStatus, shared through INSTANCE; get returns
 * the status for the cast receiver.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PdpLoadingStatusRefProperty extends PropertyReference1Impl {
    public static final PdpLoadingStatusRefProperty INSTANCE = new PdpLoadingStatusRefProperty();

    @Override
    public final Object get(Object obj) {
        // The int status is autoboxed to Integer for the Object return.
        return ((PdpMainState) obj).getLoadingStatus();
    }

    public PdpLoadingStatusRefProperty() {
        super(PdpMainState.class, "loadingStatus", "getLoadingStatus()I", 0);
    }
}
