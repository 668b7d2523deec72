/*
 * Second accessor for filterPoiList on PoiDetailNearbyV2State, built with the same _18oh
 * arguments; a static block creates the single INSTANCE when the class loads.
 */
package app.ui;

import X._18oh;

public final class FilterPoiListPropertyAlt extends _18oh {
    public static final FilterPoiListPropertyAlt INSTANCE;

    @Override
    public final Object get(Object receiver) {
        return ((PoiDetailNearbyV2State)receiver).filterPoiList;
    }

    public FilterPoiListPropertyAlt() {
        super(PoiDetailNearbyV2State.class, "filterPoiList", "getFilterPoiList()Ljava/util/Map;", 0);
    }

    static {
        INSTANCE = new FilterPoiListPropertyAlt();
    }
}
