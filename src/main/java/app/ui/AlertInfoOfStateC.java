/*
 * Singleton accessor for alertInfo of PinOfflineViewState; the constructor gives _18oh the class,
 * field name and getter signature.
 */
package app.ui;

public final class AlertInfoOfStateC extends _18oh {
    public static final AlertInfoOfStateC INSTANCE = new AlertInfoOfStateC();

    public AlertInfoOfStateC() {
        super(PinOfflineViewState.class, "alertInfo", "getAlertInfo()Lcom/ss/android/ugc/aweme/component/verify/pin/model/AlertInfo;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PinOfflineViewState) obj).alertInfo;
    }
}
