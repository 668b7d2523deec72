/*
 * Singleton accessor for consultStatus of PinOfflineStateB; the constructor gives _18oh the class,
 * field name and getter signature.
 */
package app.ui;

public final class ConsultStatusOfStateB extends _18oh {
    public static final ConsultStatusOfStateB INSTANCE = new ConsultStatusOfStateB();

    public ConsultStatusOfStateB() {
        super(PinOfflineStateB.class, "consultStatus", "getConsultStatus()Lcom/ss/android/ugc/aweme/biz/bnpl/biz/bill/model/PipoLoadingStatus;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PinOfflineStateB) obj).consultStatus;
    }
}
