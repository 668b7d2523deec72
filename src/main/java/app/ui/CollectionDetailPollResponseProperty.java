/*
 * Property reference singleton naming the collectionDetailPollResponse field of FeedStateCopier9;
 * get casts its argument to that state type and returns the field directly.
 */
package app.ui;

public final class CollectionDetailPollResponseProperty extends PropertyReference {
    public static final CollectionDetailPollResponseProperty INSTANCE = new CollectionDetailPollResponseProperty();

    public CollectionDetailPollResponseProperty() {
        super(FeedStateCopier9.class, "collectionDetailPollResponse", "getCollectionDetailPollResponse()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((FeedStateCopier9) obj).collectionDetailPollResponse;
    }
}
