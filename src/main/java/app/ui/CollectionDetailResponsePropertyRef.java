/*
 * Property reference to SeriesDraftState's collectionDetailResponse, an Async value. Callers reuse
 * the single INSTANCE, and get casts its argument, so passing any other type throws
 * ClassCastException.
 */
package app.ui;

public final class CollectionDetailResponsePropertyRef extends PropertyReference {
    public static final CollectionDetailResponsePropertyRef INSTANCE = new CollectionDetailResponsePropertyRef();
    
    public CollectionDetailResponsePropertyRef() {
        super(SeriesDraftState.class, "collectionDetailResponse", "getCollectionDetailResponse()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SeriesDraftState) obj).collectionDetailResponse;
    }
}
