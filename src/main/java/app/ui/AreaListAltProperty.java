/*
 * Property reference to the areaList field of ListState10, shared through INSTANCE; get returns
 * the list held by the given state.
 */
package app.ui;

public final class AreaListAltProperty extends PropertyReference {
    public static final AreaListAltProperty INSTANCE = new AreaListAltProperty();

    public AreaListAltProperty() {
        super(ListState10.class, "areaList", "getAreaList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(final Object o) {
        return ((ListState10)o).areaList;
    }
}
