/*
 * Singleton property reference that reads the regionHeaderType field of a RegionHeaderHolder, with
 * the same metadata as PoiRegionHeaderTypeProperty.
 */
package app.ui;

public final class PoiRegionHeaderTypePropertyAlt extends PropertyRefBase {
    public static final PoiRegionHeaderTypePropertyAlt INSTANCE = new PoiRegionHeaderTypePropertyAlt();

    @Override
    public final Object get(Object obj) {
        // Throws ClassCastException when obj is not a RegionHeaderHolder.
        return ((RegionHeaderHolder) obj).regionHeaderType;
    }

    public PoiRegionHeaderTypePropertyAlt() {
        super(RegionHeaderHolder.class, "regionHeaderType", "getRegionHeaderType()Lcom/ss/android/ugc/aweme/poi/detail/container/PoiRegionHeaderType;", 0);
    }
}
