/*
 * Singleton accessor for alertInfo of PinOfflineStateB; the constructor gives _18oh the class,
 * field name and getter signature.
 */
package app.ui;

public final class AlertInfoOfStateB extends _18oh {
    public static final AlertInfoOfStateB INSTANCE = new AlertInfoOfStateB();

    public AlertInfoOfStateB() {
        super(PinOfflineStateB.class, "alertInfo", "getAlertInfo()Lcom/ss/android/ugc/aweme/component/verify/pin/model/AlertInfo;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PinOfflineStateB) obj).alertInfo;
    }
}
