/*
 * A singleton property reference that reads eventIapFetchFail from a SubGiftSendVMState; get
 * throws ClassCastException if it is given any other object.
 */
package app.ui;

public final class IapFetchFailGetter extends StatePropertyReference {
    public static final IapFetchFailGetter INSTANCE = new IapFetchFailGetter();

    @Override
    public final Object get(Object state) {
        return ((SubGiftSendVMState) state).eventIapFetchFail;
    }

    public IapFetchFailGetter() {
        super(SubGiftSendVMState.class, "eventIapFetchFail", "getEventIapFetchFail()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
