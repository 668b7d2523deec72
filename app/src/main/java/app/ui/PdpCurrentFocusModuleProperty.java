/*
 * Kotlin property reference to PdpMainState's currentFocusModule, shared through INSTANCE; get
 * casts the receiver and returns that String.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PdpCurrentFocusModuleProperty extends PropertyReference1Impl {
    public static final PdpCurrentFocusModuleProperty INSTANCE = new PdpCurrentFocusModuleProperty();

    @Override
    public final Object get(Object state) {
        // A receiver of any other type throws ClassCastException.
        return ((PdpMainState) state).getCurrentFocusModule();
    }

    public PdpCurrentFocusModuleProperty() {
        // The signature records a String return type for the getter.
        super(PdpMainState.class, "currentFocusModule", "getCurrentFocusModule()Ljava/lang/String;", 0);
    }
}
