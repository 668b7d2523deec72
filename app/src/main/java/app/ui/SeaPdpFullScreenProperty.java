/*
 * Kotlin property reference that reads isFullScreen from a SeaPdpMainState.
 */
package app.ui;


import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SeaPdpFullScreenProperty extends PropertyReference1Impl {

    public static final SeaPdpFullScreenProperty INSTANCE = new SeaPdpFullScreenProperty();

    @Override
    public final Object get(Object obj) {
        return ((SeaPdpMainState) obj).isFullScreen();
    }

    public SeaPdpFullScreenProperty() {
        // The name and the getter both keep the is prefix; get boxes the boolean result.
        super(SeaPdpMainState.class, "isFullScreen", "isFullScreen()Z", 0);
    }
}
