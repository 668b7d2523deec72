/*
 * Accessor for the collectionDetailModel field of SeriesDetailState. super receives the owner
 * class, the name and the getter signature. get casts its argument and reads the field directly.
 */
package app.ui;

import X._18oh;

public final class CollectionDetailModelAltProperty extends _18oh {
    public static final CollectionDetailModelAltProperty INSTANCE = new CollectionDetailModelAltProperty();

    public CollectionDetailModelAltProperty() {
        super(SeriesDetailState.class, "collectionDetailModel", "getCollectionDetailModel()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SeriesDetailState) obj).collectionDetailModel;
    }
}
