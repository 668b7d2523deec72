/*
 * Reads the response field of a PaidContentCollectionListState through a singleton property
 * reference. It is registered with the same owner, name and getter signature as
 * PaidCollectionResponseAccessor.
 */
package app.ui;

public final class PaidCollectionResponseReader extends PropertyReference2 {
    public static final PaidCollectionResponseReader INSTANCE;

    static {
        PaidCollectionResponseReader reader = new PaidCollectionResponseReader();
        INSTANCE = reader;
    }

    public PaidCollectionResponseReader() {
        super(PaidContentCollectionListState.class, "response", "getResponse()Lcom/ss/android/ugc/aweme/model/PaidCollectionListResponse;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PaidContentCollectionListState) obj).response;
    }
}
