/*
 * Singleton property reference returning the dataList field of a LyricStickerEffectState, with the
 * getter signature given to the superclass.
 */
package app.ui;

public final class DataListProperty extends PropertyReference {
    public static final DataListProperty INSTANCE = new DataListProperty();

    public DataListProperty() {
        super(LyricStickerEffectState.class, "dataList", "getDataList-xLWZpok()Lkotlin/Result;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((LyricStickerEffectState) obj).dataList;
    }
}
