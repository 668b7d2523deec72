/*
 * A property reference to PoiSearchVMState's filterDataList that matches FilterDataListProperty in
 * every argument.
 */
package app.ui;

public final class FilterDataListPropertyAlt extends PropertyReference1Impl {
    public static final FilterDataListPropertyAlt INSTANCE = new FilterDataListPropertyAlt();

    public FilterDataListPropertyAlt() {
        super(PoiSearchVMState.class, "filterDataList", "getFilterDataList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // A direct field read, which throws on null or on a wrong state type.
        return ((PoiSearchVMState) obj).filterDataList;
    }
}
