/*
 * A property reference to ListPageState's int lastBindPosition. get boxes the value with
 * Integer.valueOf because it must return an Object.
 */
package app.ui;

public final class LastBindPositionProperty extends PropertyReference3 {

    public static final LastBindPositionProperty INSTANCE = new LastBindPositionProperty();

    public LastBindPositionProperty() {
        super(ListPageState.class, "lastBindPosition", "getLastBindPosition()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((ListPageState) obj).lastBindPosition);
    }
}
