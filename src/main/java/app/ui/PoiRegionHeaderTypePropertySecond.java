/*
 * Singleton property reference that reads the regionHeaderType field of a RegionHeaderHolder, with
 * the same metadata as PoiRegionHeaderTypeProperty.
 */
package app.ui;

public final class PoiRegionHeaderTypePropertySecond extends PropertyRefBase {
    public static final PoiRegionHeaderTypePropertySecond INSTANCE = new PoiRegionHeaderTypePropertySecond();

    @Override
    public final Object get(Object obj) {
        // Throws ClassCastException when obj is not a RegionHeaderHolder.
        return ((RegionHeaderHolder) obj).regionHeaderType;
    }

    public PoiRegionHeaderTypePropertySecond() {
        super(RegionHeaderHolder.class, "regionHeaderType", "getRegionHeaderType()Lcom/ss/android/ugc/aweme/poi/detail/container/PoiRegionHeaderType;", 0);
    }
}
