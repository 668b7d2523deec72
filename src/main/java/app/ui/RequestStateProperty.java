/*
 * Shared property reference that reads the async requestState of a RelationSearchState, for
 * observers that track loading, success or failure.
 */
package app.ui;

public final class RequestStateProperty extends PropertyAccessor {
    public static final RequestStateProperty INSTANCE;

    static {
        RequestStateProperty r0 = new RequestStateProperty();
        INSTANCE = r0;
    }

    public RequestStateProperty() {
        super(RelationSearchState.class, "requestState", "getRequestState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field directly.
        return ((RelationSearchState) obj).requestState;
    }
}
