package app.ui;

/**
 * Exposes collectionDetailResponse; get returns the Async wrapper itself, not the value it may
 * hold.
 */
public final class CollectionDetailResponseProperty extends StatePropertyReference {
    public static final CollectionDetailResponseProperty INSTANCE = new CollectionDetailResponseProperty();

    public CollectionDetailResponseProperty() {
        super(PaidContentDetailVideoListFeedState.class, "collectionDetailResponse", "getCollectionDetailResponse()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object _this) {
        return ((PaidContentDetailVideoListFeedState) _this).collectionDetailResponse;
    }
}
