/*
 * Singleton accessor registered with _18oh as pinChangeConsultResult of PinOfflineViewState; get
 * returns that state's result field.
 */
package app.ui;

public final class PinChangeConsultResultOfStateC extends _18oh {
    public static final PinChangeConsultResultOfStateC INSTANCE = new PinChangeConsultResultOfStateC();

    public PinChangeConsultResultOfStateC() {
        super(PinOfflineViewState.class, "pinChangeConsultResult", "getPinChangeConsultResult()Lcom/ss/android/ugc/aweme/component/verify/pin/model/PinChangeConsultResult;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PinOfflineViewState) obj).result;
    }
}
