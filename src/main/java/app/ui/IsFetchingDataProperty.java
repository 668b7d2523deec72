/*
 * A single shared property reference that reads the isFetchingData flag from a
 * SecurityCheckUpState.
 */
package app.ui;

public final class IsFetchingDataProperty extends PropertyReference {
    public static final IsFetchingDataProperty INSTANCE = new IsFetchingDataProperty();

    public IsFetchingDataProperty() {
        super(SecurityCheckUpState.class, "isFetchingData", "isFetchingData()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SecurityCheckUpState) obj).isFetchingData;
    }
}
