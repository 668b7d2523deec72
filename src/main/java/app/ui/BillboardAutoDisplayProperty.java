/*
 * Singleton property reference that reads isAutoDisplay from a BillboardState. get casts its
 * argument without checking, so passing any other type throws ClassCastException.
 */
package app.ui;

public final class BillboardAutoDisplayProperty extends PropertyReference {
    public static final BillboardAutoDisplayProperty INSTANCE = new BillboardAutoDisplayProperty();

    @Override
    public final Object get(Object obj) {
        return ((BillboardState) obj).isAutoDisplay;
    }

    public BillboardAutoDisplayProperty() {
        super(BillboardState.class, "isAutoDisplay", "isAutoDisplay()Z", 0);
    }
}
