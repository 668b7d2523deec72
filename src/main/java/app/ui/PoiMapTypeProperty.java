/*
 * A property reference that reads a PoiMapState's poiMapType field. get casts its argument, so any
 * other type throws.
 */
package app.ui;

public final class PoiMapTypeProperty extends PropertyRefBase {
    public static final PoiMapTypeProperty INSTANCE = new PoiMapTypeProperty();

    public final Object get(Object obj) {
        return ((PoiMapState) obj).poiMapType;
    }


    public PoiMapTypeProperty() {
        super(PoiMapState.class, "poiMapType", "getPoiMapType()Lcom/ss/android/ugc/aweme/poi/map/PoiMapType;", 0);
    }
}
