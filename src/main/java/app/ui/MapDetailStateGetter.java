/*
 * Singleton property reference whose get casts its argument to MapDetailState and returns its
 * newDataState field without calling the getter.
 */
package app.ui;

public final class MapDetailStateGetter extends PropertyGetterReference {
    public static final MapDetailStateGetter INSTANCE = new MapDetailStateGetter();

    public MapDetailStateGetter() {
        super(MapDetailState.class, "newDataState", "getNewDataState()Lcom/ss/android/ugc/aweme/poi/mapdetail/data/MapDetailDataState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The returned value is the field itself, so a null newDataState comes back as null.
        return ((MapDetailState) obj).newDataState;
    }
}
