/*
 * Singleton property accessor that reads the banners list from a PoiActivityState passed as an
 * untyped object.
 */
package app.ui;

public final class BannersProperty extends PropertyAccessor {
    public static final BannersProperty instance = new BannersProperty();

    @Override
    public final Object get(Object obj) {
        return ((PoiActivityState) obj).banners;
    }

    public BannersProperty() {
        super(PoiActivityState.class, "banners", "getBanners()Ljava/util/List;", 0);
    }
}
