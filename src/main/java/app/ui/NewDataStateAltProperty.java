/*
 * Property reference to MapDetailState.newDataState, whose getter signature names a
 * MapDetailDataState type; get casts the receiver to MapDetailState and returns the field.
 */
package app.ui;

public final class NewDataStateAltProperty extends PropertyReference {
    public static final NewDataStateAltProperty INSTANCE = new NewDataStateAltProperty();

    public NewDataStateAltProperty() {
        super(MapDetailState.class, "newDataState", "getNewDataState()Lcom/ss/android/ugc/aweme/poi/mapdetail/data/MapDetailDataState;", 0);
    }

    @Override
    public final Object get(final Object o) {
        return ((MapDetailState)o).newDataState;
    }
}
