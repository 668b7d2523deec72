/*
 * Singleton reference to the newDataState property of MapDetailState; get reads the field
 * directly, so a null receiver throws NullPointerException.
 */
package app.ui;

public final class NewDataStateThirdProperty extends PropertyReference {
    public static final NewDataStateThirdProperty INSTANCE = new NewDataStateThirdProperty();

    public NewDataStateThirdProperty() {
        super(MapDetailState.class, "newDataState", "getNewDataState()Lcom/ss/android/ugc/aweme/poi/mapdetail/data/MapDetailDataState;", 0);
    }

    @Override
    public final Object get(final Object o) {
        return ((MapDetailState)o).newDataState;
    }
}
