/*
 * Wraps PdpMainState.getExceptionUX() in one shared Kotlin property reference, so the exceptionUX
 * property can be handed around as an object.
 */
package app.ui;


import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PdpExceptionUXProperty extends PropertyReference1Impl {
    public static final PdpExceptionUXProperty INSTANCE = new PdpExceptionUXProperty();

    @Override
    public final Object get(Object pdpMainState) {
        return ((PdpMainState) pdpMainState).getExceptionUX();
    }

    public PdpExceptionUXProperty() {
        // The signature string must name the same getter and return type that get calls.
        super(PdpMainState.class, "exceptionUX", "getExceptionUX()Lcom/ss/android/ugc/aweme/ecommerce/api/model/ExceptionUX;", 0);
    }
}
