/*
 * Singleton reference to the newDataState property of MapDetailState; get casts its argument and
 * reads the field directly, bypassing the getter named in the signature.
 */
package app.ui;

public final class MapDetailStateAccessor extends PropertyGetterReference {
    public static final MapDetailStateAccessor INSTANCE = new MapDetailStateAccessor();

    public MapDetailStateAccessor() {
        super(MapDetailState.class, "newDataState", "getNewDataState()Lcom/ss/android/ugc/aweme/poi/mapdetail/data/MapDetailDataState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // An argument that is not a MapDetailState throws ClassCastException here.
        return ((MapDetailState) obj).newDataState;
    }
}
