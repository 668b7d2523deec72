/*
 * Reads centerPoiData from a PoiDetailNearbyV2State, giving _18oh the same owner, name and
 * signature as CenterPoiDataProperty; INSTANCE is built at class load.
 */
package app.ui;

import X._18oh;

public final class CenterPoiDataPropertyAlt extends _18oh {
    public static final CenterPoiDataPropertyAlt INSTANCE = new CenterPoiDataPropertyAlt();

    @Override
    public final Object get(Object obj) {
        return ((PoiDetailNearbyV2State) obj).centerPoiData;
    }

    public CenterPoiDataPropertyAlt() {
        super(PoiDetailNearbyV2State.class, "centerPoiData", "getCenterPoiData()Lcom/ss/android/ugc/aweme/poi/detail/nearbyv2/vm/PoiDetailNearbyV2OriginPoiData;", 0);
    }
}
