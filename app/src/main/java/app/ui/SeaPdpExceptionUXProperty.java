/*
 * Wraps SeaPdpMainState.getExceptionUX() as a shared Kotlin property reference object.
 */
package app.ui;


import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class SeaPdpExceptionUXProperty extends PropertyReference1Impl {
    public static final SeaPdpExceptionUXProperty INSTANCE = new SeaPdpExceptionUXProperty();

    @Override
    public final Object get(Object seaPdpMainState) {
        // The getter result passes through unchanged, so a null exceptionUX comes back as null.
        return ((SeaPdpMainState) seaPdpMainState).getExceptionUX();
    }

    public SeaPdpExceptionUXProperty() {
        super(SeaPdpMainState.class, "exceptionUX", "getExceptionUX()Lcom/ss/android/ugc/aweme/ecommerce/api/model/ExceptionUX;", 0);
    }
}
