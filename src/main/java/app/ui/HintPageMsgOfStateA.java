/*
 * Singleton accessor for hintPageMsg of PinOfflineStateA; the constructor gives _18oh the class,
 * field name and getter signature.
 */
package app.ui;

public final class HintPageMsgOfStateA extends _18oh {
    public static final HintPageMsgOfStateA INSTANCE = new HintPageMsgOfStateA();

    public HintPageMsgOfStateA() {
        super(PinOfflineStateA.class, "hintPageMsg", "getHintPageMsg()Lcom/ss/android/ugc/aweme/component/verify/pin/model/HintPageMsg;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PinOfflineStateA) obj).hintPageMsg;
    }
}
