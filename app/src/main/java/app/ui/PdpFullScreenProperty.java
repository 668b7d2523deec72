/*
 * Kotlin property reference that reads isFullScreen from a PdpMainState through a shared INSTANCE.
 */
package app.ui;


import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PdpFullScreenProperty extends PropertyReference1Impl {

    public static final PdpFullScreenProperty INSTANCE = new PdpFullScreenProperty();

    @Override
    public final Object get(Object obj) {
        return ((PdpMainState) obj).isFullScreen();
    }

    public PdpFullScreenProperty() {
        // The property name keeps the is prefix, matching the getter isFullScreen.
        super(PdpMainState.class, "isFullScreen", "isFullScreen()Z", 0);
    }
}
