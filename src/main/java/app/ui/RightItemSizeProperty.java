/*
 * Property reference to RightAreaState's commonItemSize, typed as RightItemSize by its getter
 * signature, shared as one INSTANCE.
 */
package app.ui;

public final class RightItemSizeProperty extends PropertyReference {
    public static final RightItemSizeProperty INSTANCE = new RightItemSizeProperty();

    public RightItemSizeProperty() {
        super(RightAreaState.class, "commonItemSize", "getCommonItemSize()Lcom/ss/android/ugc/aweme/feed/assem/container/RightItemSize;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Direct field read on the cast state object.
        return ((RightAreaState) obj).commonItemSize;
    }
}
