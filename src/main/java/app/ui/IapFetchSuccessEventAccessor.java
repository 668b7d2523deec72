/*
 * Singleton property reference to SubGiftSendVMState's eventIapFetchSuc field, declared with its
 * AssemEvent getter signature; get casts the state and returns that field.
 */
package app.ui;

public final class IapFetchSuccessEventAccessor extends PropertyAccessor {
    public static final IapFetchSuccessEventAccessor INSTANCE = new IapFetchSuccessEventAccessor();

    public IapFetchSuccessEventAccessor() {
        super(SubGiftSendVMState.class, "eventIapFetchSuc", "getEventIapFetchSuc()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object state) {
        return ((SubGiftSendVMState) state).eventIapFetchSuc;
    }
}
