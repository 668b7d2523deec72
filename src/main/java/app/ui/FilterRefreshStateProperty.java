/*
 * A singleton property reference named refreshState on FilterSearchState. get reads the value
 * through ListStateExtensions.getRefreshState instead of a field.
 */
package app.ui;

public final class FilterRefreshStateProperty extends PropertyReference {
    public static final FilterRefreshStateProperty INSTANCE = new FilterRefreshStateProperty();

    public FilterRefreshStateProperty() {
        super(FilterSearchState.class, "refreshState", "getRefreshState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The argument must be a FilterSearchState.
        return ListStateExtensions.getRefreshState((FilterSearchState) obj);
    }
}
