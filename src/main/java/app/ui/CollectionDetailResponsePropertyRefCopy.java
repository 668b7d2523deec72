/*
 * Property reference with the same shape as the SeriesDraftState variant, but bound to
 * ManageSeriesState's collectionDetailResponse. get reads that field directly from the cast
 * receiver, so an argument that is not a ManageSeriesState throws ClassCastException.
 */
package app.ui;

public final class CollectionDetailResponsePropertyRefCopy extends PropertyReference {
    public static final CollectionDetailResponsePropertyRefCopy INSTANCE = new CollectionDetailResponsePropertyRefCopy();

    public CollectionDetailResponsePropertyRefCopy() {
        super(ManageSeriesState.class, "collectionDetailResponse", "getCollectionDetailResponse()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ManageSeriesState) obj).collectionDetailResponse;
    }
}
