/*
 * Binds MiniDramaCenterNewStyleState.filterText, a String, to a shared property reference that
 * reads the field after a cast.
 */
package app.ui;

public final class FilterTextProperty extends StatePropertyRef {
    public static final FilterTextProperty INSTANCE = new FilterTextProperty();
    public FilterTextProperty() { super(MiniDramaCenterNewStyleState.class, "filterText", "getFilterText()Ljava/lang/String;", 0); }
    @Override
    public Object get(Object obj) { return ((MiniDramaCenterNewStyleState) obj).filterText; }
}
