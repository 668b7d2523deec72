/*
 * A property reference that reads a PoiMapState's uiStatus field. get casts its argument, so any
 * other type throws.
 */
package app.ui;

public final class PoiMapUiStatusProperty extends PropertyRefBase {
    public static final PoiMapUiStatusProperty INSTANCE = new PoiMapUiStatusProperty();

    public final Object get(Object obj) {
        return ((PoiMapState) obj).uiStatus;
    }


    public PoiMapUiStatusProperty() {
        super(PoiMapState.class, "uiStatus", "getUiStatus()Lcom/ss/android/ugc/aweme/poi/map/MapUIStatus;", 0);
    }
}
