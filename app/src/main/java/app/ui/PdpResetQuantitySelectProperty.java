/*
 * Kotlin property reference to PdpMainState's resetQuantitySelect, shared through INSTANCE; get
 * casts the receiver and returns that Boolean.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PdpResetQuantitySelectProperty extends PropertyReference1Impl {
    public static final PdpResetQuantitySelectProperty INSTANCE = new PdpResetQuantitySelectProperty();

    @Override
    public final Object get(Object state) {
        // The getter's type is a boxed Boolean, so the result may be null.
        return ((PdpMainState) state).getResetQuantitySelect();
    }

    public PdpResetQuantitySelectProperty() {
        // The signature records the java.lang.Boolean return type.
        super(PdpMainState.class, "resetQuantitySelect", "getResetQuantitySelect()Ljava/lang/Boolean;", 0);
    }
}
