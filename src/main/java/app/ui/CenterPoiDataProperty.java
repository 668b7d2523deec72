/*
 * Singleton accessor whose get reads centerPoiData from a PoiDetailNearbyV2State; the constructor
 * gives _18oh the owner class, field name and getter signature.
 */
package app.ui;

import X._18oh;

public final class CenterPoiDataProperty extends _18oh {
    public static final CenterPoiDataProperty INSTANCE;

    static {
        INSTANCE = new CenterPoiDataProperty();
    }

    @Override
    public final Object get(Object receiver) {
        return ((PoiDetailNearbyV2State)receiver).centerPoiData;
    }

    public CenterPoiDataProperty() {
        super(PoiDetailNearbyV2State.class, "centerPoiData", "getCenterPoiData()Lcom/ss/android/ugc/aweme/poi/detail/nearbyv2/vm/PoiDetailNearbyV2OriginPoiData;", 0);
    }
}
