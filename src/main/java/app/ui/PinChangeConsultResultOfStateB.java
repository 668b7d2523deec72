/*
 * Singleton accessor for pinChangeConsultResult of PinOfflineStateB; the constructor gives _18oh
 * the class, field name and getter signature, and get casts to that class.
 */
package app.ui;

public final class PinChangeConsultResultOfStateB extends _18oh {
    public static final PinChangeConsultResultOfStateB INSTANCE = new PinChangeConsultResultOfStateB();

    public PinChangeConsultResultOfStateB() {
        super(PinOfflineStateB.class, "pinChangeConsultResult", "getPinChangeConsultResult()Lcom/ss/android/ugc/aweme/component/verify/pin/model/PinChangeConsultResult;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PinOfflineStateB) obj).pinChangeConsultResult;
    }
}
