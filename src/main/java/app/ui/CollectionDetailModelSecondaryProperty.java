/*
 * Another accessor for collectionDetailModel on SeriesDetailState, with the same constructor
 * arguments as its sibling classes. get returns the field after casting, and throws for other
 * types.
 */
package app.ui;

import X._18oh;

public final class CollectionDetailModelSecondaryProperty extends _18oh {
    public static final CollectionDetailModelSecondaryProperty INSTANCE = new CollectionDetailModelSecondaryProperty();

    public CollectionDetailModelSecondaryProperty() {
        super(SeriesDetailState.class, "collectionDetailModel", "getCollectionDetailModel()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SeriesDetailState) obj).collectionDetailModel;
    }
}
