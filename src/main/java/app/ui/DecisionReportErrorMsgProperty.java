/*
 * Singleton property reference for DecisionState's reportErrorMsg string; get casts its argument
 * and returns that field.
 */
package app.ui;

public final class DecisionReportErrorMsgProperty extends StatePropertyReference {
    public static final DecisionReportErrorMsgProperty INSTANCE = new DecisionReportErrorMsgProperty();

    public DecisionReportErrorMsgProperty() {
        super(DecisionState.class, "reportErrorMsg", "getReportErrorMsg()Ljava/lang/String;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((DecisionState) obj).reportErrorMsg;
    }
}
