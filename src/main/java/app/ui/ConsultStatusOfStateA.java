/*
 * Singleton accessor for consultStatus of PinOfflineStateA; the constructor gives _18oh the class,
 * field name and getter signature.
 */
package app.ui;

public final class ConsultStatusOfStateA extends _18oh {
    public static final ConsultStatusOfStateA INSTANCE = new ConsultStatusOfStateA();

    public ConsultStatusOfStateA() {
        super(PinOfflineStateA.class, "consultStatus", "getConsultStatus()Lcom/ss/android/ugc/aweme/biz/bnpl/biz/bill/model/PipoLoadingStatus;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PinOfflineStateA) obj).consultStatus;
    }
}
