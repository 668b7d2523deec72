/*
 * Kotlin property reference that reads the dismiss flag of a PdpMainState.
 */
package app.ui;


import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PdpDismissProperty extends PropertyReference1Impl {

    public static final PdpDismissProperty INSTANCE = new PdpDismissProperty();

    @Override
    public final Object get(Object obj) {
        // The boolean from getDismiss is boxed to Boolean to fit the Object return type.
        return ((PdpMainState) obj).getDismiss();
    }

    public PdpDismissProperty() {
        super(PdpMainState.class, "dismiss", "getDismiss()Z", 0);
    }
}
