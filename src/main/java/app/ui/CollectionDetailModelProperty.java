/*
 * Property accessor for collectionDetailModel on SeriesDetailState. Its code matches the Alt,
 * Secondary and Tertiary variants exactly: get casts the argument and returns the field.
 */
package app.ui;

import X._18oh;

public final class CollectionDetailModelProperty extends _18oh {
    public static final CollectionDetailModelProperty INSTANCE = new CollectionDetailModelProperty();

    public CollectionDetailModelProperty() {
        super(SeriesDetailState.class, "collectionDetailModel", "getCollectionDetailModel()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SeriesDetailState) obj).collectionDetailModel;
    }
}
