/*
 * Property reference to PoiMapDetailState.clearMapEvent, an AssemEvent by its getter signature;
 * get reads the field off the cast receiver.
 */
package app.ui;

public final class ClearMapEventProperty extends PropertyReference {
    public static final ClearMapEventProperty INSTANCE = new ClearMapEventProperty();

    public ClearMapEventProperty() {
        super(PoiMapDetailState.class, "clearMapEvent", "getClearMapEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(final Object o) {
        return ((PoiMapDetailState)o).clearMapEvent;
    }
}
