/*
 * A singleton property reference for the mapPositionPoi field of PoiClaimPoiListVMState. get reads
 * the field directly and throws ClassCastException for any other object.
 */
package app.ui;

public final class MapPositionPoiProperty extends StatePropertyReference {
    public static final MapPositionPoiProperty INSTANCE = new MapPositionPoiProperty();

    @Override
    public final Object get(Object obj) {
        return ((PoiClaimPoiListVMState) obj).mapPositionPoi;
    }

    public MapPositionPoiProperty() {
        super(PoiClaimPoiListVMState.class, "mapPositionPoi", "getMapPositionPoi()Lcom/ss/android/ugc/aweme/poi/PoiData;", 0);
    }
}
