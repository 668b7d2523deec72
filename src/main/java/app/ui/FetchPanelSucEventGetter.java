/*
 * A singleton property reference that reads eventFetchPanelSuc from a SubGiftSendVMState; get
 * throws ClassCastException if it is given any other state type.
 */
package app.ui;

public final class FetchPanelSucEventGetter extends StatePropertyReference {
    public static final FetchPanelSucEventGetter INSTANCE = new FetchPanelSucEventGetter();

    @Override
    public final Object get(Object state) {
        return ((SubGiftSendVMState) state).eventFetchPanelSuc;
    }

    public FetchPanelSucEventGetter() {
        super(SubGiftSendVMState.class, "eventFetchPanelSuc", "getEventFetchPanelSuc()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
