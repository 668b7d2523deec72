/*
 * A property reference to ListPageState's bannerData field. get casts its argument to
 * ListPageState, so any other type throws ClassCastException.
 */
package app.ui;

public final class BannerDataProperty extends PropertyReference3 {

    public static final BannerDataProperty INSTANCE = new BannerDataProperty();

    public BannerDataProperty() {
        super(ListPageState.class, "bannerData", "getBannerData()Lcom/ss/android/ugc/aweme/ecommerce/ug/trending/idl/dto/BannerData;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ListPageState) obj).bannerData;
    }
}
