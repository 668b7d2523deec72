/*
 * Shared property reference that reads the refresh async state from a ListState, for observers
 * that select only that field.
 */
package app.ui;

import com.bytedance.jedi.arch.ext.list.ListState;

public final class ListRefreshProperty extends PropertyAccessor {
    public static final ListRefreshProperty INSTANCE;

    static {
        ListRefreshProperty r0 = new ListRefreshProperty();
        INSTANCE = r0;
    }

    public ListRefreshProperty() {
        super(ListState.class, "refresh", "getRefresh()Lcom/bytedance/jedi/arch/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Goes through the getter rather than a field.
        return ((ListState) obj).getRefresh();
    }
}
