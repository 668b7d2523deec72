/*
 * Singleton property reference that reads the errorCode string from a WalletFlowState argument,
 * failing the cast for other types.
 */
package app.ui;

public final class FlowErrorCodeProperty extends StatePropertyReference {
    public static final FlowErrorCodeProperty INSTANCE = new FlowErrorCodeProperty();

    public FlowErrorCodeProperty() {
        super(WalletFlowState.class, "errorCode", "getErrorCode()Ljava/lang/String;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((WalletFlowState) obj).errorCode;
    }
}
