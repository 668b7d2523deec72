/*
 * Singleton property reference that returns the response field of a PaidContentCollectionListState
 * directly. get casts its argument, so any other type throws ClassCastException.
 */
package app.ui;

public final class PaidCollectionResponseAccessor extends PropertyReference2 {
    public static final PaidCollectionResponseAccessor INSTANCE;

    static {
        PaidCollectionResponseAccessor accessor = new PaidCollectionResponseAccessor();
        INSTANCE = accessor;
    }

    public PaidCollectionResponseAccessor() {
        super(PaidContentCollectionListState.class, "response", "getResponse()Lcom/ss/android/ugc/aweme/model/PaidCollectionListResponse;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PaidContentCollectionListState) obj).response;
    }
}
