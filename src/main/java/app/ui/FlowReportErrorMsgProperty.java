/*
 * Singleton property reference for WalletFlowState's reportErrorMsg; get casts its argument to
 * WalletFlowState and returns that string.
 */
package app.ui;

public final class FlowReportErrorMsgProperty extends StatePropertyReference {
    public static final FlowReportErrorMsgProperty INSTANCE = new FlowReportErrorMsgProperty();

    public FlowReportErrorMsgProperty() {
        super(WalletFlowState.class, "reportErrorMsg", "getReportErrorMsg()Ljava/lang/String;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((WalletFlowState) obj).reportErrorMsg;
    }
}
