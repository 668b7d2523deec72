/*
 * A property reference to PoiSearchVMState's filterDataList, a java.util.List, shared through
 * INSTANCE.
 */
package app.ui;

public final class FilterDataListProperty extends PropertyReference1Impl {
    public static final FilterDataListProperty INSTANCE = new FilterDataListProperty();

    public FilterDataListProperty() {
        super(PoiSearchVMState.class, "filterDataList", "getFilterDataList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Returns the state's own list field as it is stored.
        return ((PoiSearchVMState) obj).filterDataList;
    }
}
