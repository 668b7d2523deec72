/*
 * Binds MiniDramaCenterNewStyleState.filterOptionList, a Map, to a shared property reference that
 * reads the field after a cast.
 */
package app.ui;

public final class FilterOptionListProperty extends StatePropertyRef {
    public static final FilterOptionListProperty INSTANCE = new FilterOptionListProperty();
    public FilterOptionListProperty() { super(MiniDramaCenterNewStyleState.class, "filterOptionList", "getFilterOptionList()Ljava/util/Map;", 0); }
    @Override
    public Object get(Object obj) { return ((MiniDramaCenterNewStyleState) obj).filterOptionList; }
}
