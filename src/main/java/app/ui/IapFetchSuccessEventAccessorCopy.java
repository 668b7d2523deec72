/*
 * Second singleton property reference for eventIapFetchSuc, built and read exactly like
 * IapFetchSuccessEventAccessor: get casts the state and returns the field.
 */
package app.ui;

public final class IapFetchSuccessEventAccessorCopy extends PropertyAccessor {
    public static final IapFetchSuccessEventAccessorCopy INSTANCE = new IapFetchSuccessEventAccessorCopy();

    public IapFetchSuccessEventAccessorCopy() {
        super(SubGiftSendVMState.class, "eventIapFetchSuc", "getEventIapFetchSuc()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object state) {
        return ((SubGiftSendVMState) state).eventIapFetchSuc;
    }
}
