/*
 * A singleton property getter that returns the consultResult field of a ChangePhoneState, given to
 * the base class by name and getter signature; get casts its argument.
 */
package app.ui;

public final class ConsultResultProperty extends PropertyGetter {
    public static final ConsultResultProperty INSTANCE = new ConsultResultProperty();

    public ConsultResultProperty() {
        super(ChangePhoneState.class, "consultResult", "getConsultResult()Lcom/ss/android/ugc/aweme/biz/wallet/network/model/WalletFlowDecision;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ChangePhoneState) obj).consultResult;
    }
}
