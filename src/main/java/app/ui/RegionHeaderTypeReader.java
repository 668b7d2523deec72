/*
 * Shared property reference that reads the region header type held by a RegionHeaderHolder.
 */
package app.ui;

public final class RegionHeaderTypeReader extends StatePropertyReference {
    public static final RegionHeaderTypeReader INSTANCE = new RegionHeaderTypeReader();

    @Override
    public final Object get(Object obj) {
        // Reads the field directly; the cast throws ClassCastException for any other object type.
        return ((RegionHeaderHolder) obj).regionHeaderType;
    }

    public RegionHeaderTypeReader() {
        super(RegionHeaderHolder.class, "regionHeaderType", "getRegionHeaderType()Lcom/ss/android/ugc/aweme/poi/detail/container/PoiRegionHeaderType;", 0);
    }
}
