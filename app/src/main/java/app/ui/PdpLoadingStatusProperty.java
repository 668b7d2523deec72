/*
 * Kotlin property reference to PdpMainState's loadingStatus, shared through INSTANCE; get returns
 * the status for the cast receiver.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PdpLoadingStatusProperty extends PropertyReference1Impl {
    public static final PdpLoadingStatusProperty INSTANCE = new PdpLoadingStatusProperty();

    @Override
    public final Object get(Object state) {
        // The int from getLoadingStatus is autoboxed to Integer because get returns Object.
        return ((PdpMainState) state).getLoadingStatus();
    }

    public PdpLoadingStatusProperty() {
        super(PdpMainState.class, "loadingStatus", "getLoadingStatus()I", 0);
    }
}
