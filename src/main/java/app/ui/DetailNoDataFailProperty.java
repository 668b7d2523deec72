/*
 * Property reference to eventNoDataFail on DetailResponseMapper, built on the app's own
 * PropertyReference base and shared as INSTANCE.
 */
package app.ui;

public final class DetailNoDataFailProperty extends PropertyReference {
    public static final DetailNoDataFailProperty INSTANCE = new DetailNoDataFailProperty();

    public DetailNoDataFailProperty() {
        super(DetailResponseMapper.class, "eventNoDataFail", "getEventNoDataFail()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override // app.ui.PropertyReference
    public final Object get(Object obj) {
        // The cast is unchecked, so an argument that is not a DetailResponseMapper throws
        // ClassCastException.
        return ((DetailResponseMapper) obj).eventNoDataFail;
    }
}
