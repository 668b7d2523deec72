/*
 * Singleton property reference that reads errorMsg from a DecisionState, passing the field name
 * and getter signature to the base.
 */
package app.ui;

public final class DecisionErrorMsgProperty extends StatePropertyReference {
    public static final DecisionErrorMsgProperty INSTANCE = new DecisionErrorMsgProperty();

    public DecisionErrorMsgProperty() {
        super(DecisionState.class, "errorMsg", "getErrorMsg()Ljava/lang/String;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((DecisionState) obj).errorMsg;
    }
}
