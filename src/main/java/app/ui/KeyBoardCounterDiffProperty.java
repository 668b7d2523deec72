/*
 * Singleton property reference for OrderSubmitState.keyBoardCounterDiff, whose descriptor declares
 * an int getter; get casts the argument and returns the field as an Object.
 */
package app.ui;

public final class KeyBoardCounterDiffProperty extends StatePropertyReference {

    public static final KeyBoardCounterDiffProperty INSTANCE = new KeyBoardCounterDiffProperty();

    public KeyBoardCounterDiffProperty() {
        super(OrderSubmitState.class, "keyBoardCounterDiff", "getKeyBoardCounterDiff()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((OrderSubmitState) obj).keyBoardCounterDiff;
    }
}
