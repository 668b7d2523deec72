/*
 * Reads ListState10.areaList through a property reference; passing get a receiver of any other
 * type throws ClassCastException.
 */
package app.ui;

public final class AreaListProperty extends PropertyReference {
    public static final AreaListProperty INSTANCE = new AreaListProperty();

    public AreaListProperty() {
        super(ListState10.class, "areaList", "getAreaList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(final Object o) {
        return ((ListState10)o).areaList;
    }
}
