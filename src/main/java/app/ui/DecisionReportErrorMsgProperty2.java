/*
 * Duplicate singleton of DecisionReportErrorMsgProperty, with the same owner class, name, getter
 * signature and field read.
 */
package app.ui;

public final class DecisionReportErrorMsgProperty2 extends StatePropertyReference {
    public static final DecisionReportErrorMsgProperty2 INSTANCE = new DecisionReportErrorMsgProperty2();

    public DecisionReportErrorMsgProperty2() {
        super(DecisionState.class, "reportErrorMsg", "getReportErrorMsg()Ljava/lang/String;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((DecisionState) obj).reportErrorMsg;
    }
}
