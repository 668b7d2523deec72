/*
 * Reads the isSuccess flag of an ItemListState as a read-only Kotlin property reference.
 */
package app.ui;

public final class IsSuccessProperty extends PropertyReference {
    public static final IsSuccessProperty INSTANCE = new IsSuccessProperty();

    public IsSuccessProperty() {
        super(ItemListState.class, "isSuccess", "isSuccess()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The boolean is boxed, so true becomes Boolean.TRUE.
        return Boolean.valueOf(((ItemListState) obj).isSuccess);
    }
}
