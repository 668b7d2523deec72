/*
 * Kotlin property reference to PdpMainState's isFullScreen, reached through INSTANCE. get boxes
 * the primitive boolean with Boolean.valueOf because a property reference returns Object.
 */
package app.ui;


import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PdpMainStateFullScreenProperty extends PropertyReference1Impl {
    public static final PdpMainStateFullScreenProperty INSTANCE = new PdpMainStateFullScreenProperty();

    @Override
    public final Object get(Object pdpMainState) {
        return Boolean.valueOf(((PdpMainState) pdpMainState).isFullScreen());
    }

    public PdpMainStateFullScreenProperty() {
        super(PdpMainState.class, "isFullScreen", "isFullScreen()Z", 0);
    }
}
