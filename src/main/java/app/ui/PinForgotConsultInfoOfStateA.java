/*
 * Singleton accessor for pinForgotConsultInfo of PinOfflineStateA; the constructor gives _18oh the
 * class, field name and getter signature, and get casts to that class.
 */
package app.ui;

public final class PinForgotConsultInfoOfStateA extends _18oh {
    public static final PinForgotConsultInfoOfStateA INSTANCE = new PinForgotConsultInfoOfStateA();

    public PinForgotConsultInfoOfStateA() {
        super(PinOfflineStateA.class, "pinForgotConsultInfo", "getPinForgotConsultInfo()Lcom/ss/android/ugc/aweme/component/verify/pin/model/PinForgotConsultResult;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PinOfflineStateA) obj).pinForgotConsultInfo;
    }
}
