/*
 * A singleton property reference that reads eventFetchPanelSuc from a UserSelectVMState, a
 * different owner class from the one used by the SubGiftSendVMState reader of the same name.
 */
package app.ui;

public final class FetchPanelSucStateGetter extends StatePropertyReference {
    public static final FetchPanelSucStateGetter INSTANCE = new FetchPanelSucStateGetter();

    @Override
    public final Object get(Object state) {
        return ((UserSelectVMState) state).eventFetchPanelSuc;
    }

    public FetchPanelSucStateGetter() {
        super(UserSelectVMState.class, "eventFetchPanelSuc", "getEventFetchPanelSuc()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
