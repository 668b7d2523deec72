/*
 * Singleton property reference that reads the regionHeaderType field of a RegionHeaderHolder.
 */
package app.ui;

public final class PoiRegionHeaderTypeProperty extends PropertyRefBase {
    public static final PoiRegionHeaderTypeProperty INSTANCE = new PoiRegionHeaderTypeProperty();

    @Override
    public final Object get(Object obj) {
        // Throws ClassCastException when obj is not a RegionHeaderHolder.
        return ((RegionHeaderHolder) obj).regionHeaderType;
    }

    public PoiRegionHeaderTypeProperty() {
        // Passes the owner class, the property name and the getter's signature to the base class.
        super(RegionHeaderHolder.class, "regionHeaderType", "getRegionHeaderType()Lcom/ss/android/ugc/aweme/poi/detail/container/PoiRegionHeaderType;", 0);
    }
}
