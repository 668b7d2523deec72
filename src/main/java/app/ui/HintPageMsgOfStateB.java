/*
 * Singleton accessor for hintPageMsg of PinOfflineStateB; the constructor gives _18oh the class,
 * field name and getter signature.
 */
package app.ui;

public final class HintPageMsgOfStateB extends _18oh {
    public static final HintPageMsgOfStateB INSTANCE = new HintPageMsgOfStateB();

    public HintPageMsgOfStateB() {
        super(PinOfflineStateB.class, "hintPageMsg", "getHintPageMsg()Lcom/ss/android/ugc/aweme/component/verify/pin/model/HintPageMsg;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PinOfflineStateB) obj).hintPageMsg;
    }
}
