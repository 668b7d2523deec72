/*
 * A single shared property reference whose get casts its argument to VideoCollectionContentState
 * and returns its fetchBannerData event field.
 */
package app.ui;

public final class FetchBannerDataProperty extends StatePropertyRef {
    public static final FetchBannerDataProperty INSTANCE = new FetchBannerDataProperty();
    @Override
    public final Object get(Object p0) {
        return ((VideoCollectionContentState)p0).fetchBannerData;
    }
    public FetchBannerDataProperty() {
        super(VideoCollectionContentState.class, "fetchBannerData", "getFetchBannerData()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
