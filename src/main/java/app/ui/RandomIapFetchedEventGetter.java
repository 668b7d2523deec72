/*
 * A singleton property reference that reads eventRandomIAPFetched from a SubGiftSendVMState; get
 * throws ClassCastException if it is given any other state object.
 */
package app.ui;

public final class RandomIapFetchedEventGetter extends StatePropertyReference {
    public static final RandomIapFetchedEventGetter INSTANCE = new RandomIapFetchedEventGetter();

    @Override
    public final Object get(Object state) {
        return ((SubGiftSendVMState) state).eventRandomIAPFetched;
    }

    public RandomIapFetchedEventGetter() {
        super(SubGiftSendVMState.class, "eventRandomIAPFetched", "getEventRandomIAPFetched()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
