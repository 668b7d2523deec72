package app.ui;

import X._18oh;

/**
 * Exposes currentTab of a PoiDetailNearbyV2State through one shared INSTANCE; get casts its
 * argument, so a receiver of another type throws ClassCastException.
 */
public final class CurrentTabProperty extends _18oh {
    public static final CurrentTabProperty INSTANCE;

    @Override
    public final Object get(Object receiver) {
        return ((PoiDetailNearbyV2State)receiver).currentTab;
    }

    static {
        INSTANCE = new CurrentTabProperty();
    }

    public CurrentTabProperty() {
        super(PoiDetailNearbyV2State.class, "currentTab", "getCurrentTab()Lcom/ss/android/ugc/aweme/poi/detail/nearbyv2/model/PoiNearbyV2Tab;", 0);
    }
}
