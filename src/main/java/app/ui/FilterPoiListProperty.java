/*
 * Returns filterPoiList from a PoiDetailNearbyV2State; the getter signature passed to _18oh
 * declares a java.util.Map result.
 */
package app.ui;

import X._18oh;

public final class FilterPoiListProperty extends _18oh {
    public static final FilterPoiListProperty INSTANCE;

    @Override
    public final Object get(Object receiver) {
        // A null receiver throws NullPointerException at the field access.
        return ((PoiDetailNearbyV2State)receiver).filterPoiList;
    }

    static {
        INSTANCE = new FilterPoiListProperty();
    }

    public FilterPoiListProperty() {
        super(PoiDetailNearbyV2State.class, "filterPoiList", "getFilterPoiList()Ljava/util/Map;", 0);
    }
}
