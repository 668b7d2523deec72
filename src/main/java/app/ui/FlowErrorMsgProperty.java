/*
 * Singleton property reference that reads the errorMsg string from a WalletFlowState argument,
 * failing the cast for other types.
 */
package app.ui;

public final class FlowErrorMsgProperty extends StatePropertyReference {
    public static final FlowErrorMsgProperty INSTANCE = new FlowErrorMsgProperty();

    public FlowErrorMsgProperty() {
        super(WalletFlowState.class, "errorMsg", "getErrorMsg()Ljava/lang/String;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((WalletFlowState) obj).errorMsg;
    }
}
