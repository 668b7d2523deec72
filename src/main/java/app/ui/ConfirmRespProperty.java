/*
 * Mutable property reference to the confirmResp field of PhoneNumberState, shared through the
 * INSTANCE singleton. get reads the field and set writes it directly after casting the target, so
 * a target that is not a PhoneNumberState throws ClassCastException. set also requires a
 * ConfirmRegisterMobileResponse or null as its value.
 */
package app.ui;

import com.ss.android.ugc.aweme.biz.bnpl.network.model.ConfirmRegisterMobileResponse;

public final class ConfirmRespProperty extends MutableStatePropertyRef {
    public static final ConfirmRespProperty INSTANCE = new ConfirmRespProperty();

    public ConfirmRespProperty() {
        super(PhoneNumberState.class, "confirmResp", "getConfirmResp()Lcom/ss/android/ugc/aweme/biz/bnpl/network/model/ConfirmRegisterMobileResponse;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PhoneNumberState) obj).confirmResp;
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((PhoneNumberState) obj).confirmResp = (ConfirmRegisterMobileResponse) obj2;
    }
}
