/*
 * Kotlin property reference that reads the dismiss flag of a SeaPdpMainState.
 */
package app.ui;


import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SeaPdpDismissProperty extends PropertyReference1Impl {

    public static final SeaPdpDismissProperty INSTANCE = new SeaPdpDismissProperty();

    @Override
    public final Object get(Object receiver) {
        SeaPdpMainState state = (SeaPdpMainState) receiver;
        // The primitive boolean is boxed to Boolean for the Object return, and the cast fails for
        // any other receiver type.
        return state.getDismiss();
    }

    public SeaPdpDismissProperty() {
        super(SeaPdpMainState.class, "dismiss", "getDismiss()Z", 0);
    }
}
