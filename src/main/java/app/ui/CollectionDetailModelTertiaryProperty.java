/*
 * Reads collectionDetailModel from a SeriesDetailState by cast and field access. It registers the
 * same name and getter signature as the other three collectionDetailModel property classes.
 */
package app.ui;

import X._18oh;

public final class CollectionDetailModelTertiaryProperty extends _18oh {
    public static final CollectionDetailModelTertiaryProperty INSTANCE = new CollectionDetailModelTertiaryProperty();

    public CollectionDetailModelTertiaryProperty() {
        super(SeriesDetailState.class, "collectionDetailModel", "getCollectionDetailModel()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SeriesDetailState) obj).collectionDetailModel;
    }
}
