/*
 * Separate singleton with the same owner, name, signature and read as DecisionErrorMsgProperty,
 * returning DecisionState's errorMsg.
 */
package app.ui;

public final class DecisionErrorMsgProperty2 extends StatePropertyReference {
    public static final DecisionErrorMsgProperty2 INSTANCE = new DecisionErrorMsgProperty2();

    public DecisionErrorMsgProperty2() {
        super(DecisionState.class, "errorMsg", "getErrorMsg()Ljava/lang/String;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((DecisionState) obj).errorMsg;
    }
}
