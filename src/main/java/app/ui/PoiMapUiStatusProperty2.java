/*
 * Reads uiStatus with the same name and signature as PoiMapUiStatusProperty. get casts its
 * argument to PoiMapState, so any other type throws.
 */
package app.ui;

public final class PoiMapUiStatusProperty2 extends PropertyRefBase {
    public static final PoiMapUiStatusProperty2 INSTANCE = new PoiMapUiStatusProperty2();

    public final Object get(Object obj) {
        return ((PoiMapState) obj).uiStatus;
    }


    public PoiMapUiStatusProperty2() {
        super(PoiMapState.class, "uiStatus", "getUiStatus()Lcom/ss/android/ugc/aweme/poi/map/MapUIStatus;", 0);
    }
}
