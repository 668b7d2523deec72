package app.ui;

/**
 * Exposes collectionDetail from the feed state; the name and getter signature passed up must match
 * that field.
 */
public final class CollectionDetailProperty2 extends StatePropertyReference {
    public static final CollectionDetailProperty2 INSTANCE = new CollectionDetailProperty2();

    public CollectionDetailProperty2() {
        super(PaidContentDetailVideoListFeedState.class, "collectionDetail", "getCollectionDetail()Lcom/ss/android/ugc/aweme/model/CollectionDetailModel;", 0);
    }

    @Override
    public final Object get(Object _this) {
        return ((PaidContentDetailVideoListFeedState) _this).collectionDetail;
    }
}
