/*
 * Singleton accessor for alertInfo of PinOfflineStateA; the constructor gives _18oh the class,
 * field name and getter signature.
 */
package app.ui;

public final class AlertInfoOfStateA extends _18oh {
    public static final AlertInfoOfStateA INSTANCE = new AlertInfoOfStateA();

    public AlertInfoOfStateA() {
        super(PinOfflineStateA.class, "alertInfo", "getAlertInfo()Lcom/ss/android/ugc/aweme/component/verify/pin/model/AlertInfo;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PinOfflineStateA) obj).alertInfo;
    }
}
