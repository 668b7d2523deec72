/*
 * One of several identical references to MapDetailState.newDataState; its INSTANCE is built once
 * at class load, and get returns the receiver's field.
 */
package app.ui;

public final class NewDataStateFourthProperty extends PropertyReference {
    public static final NewDataStateFourthProperty INSTANCE = new NewDataStateFourthProperty();

    public NewDataStateFourthProperty() {
        super(MapDetailState.class, "newDataState", "getNewDataState()Lcom/ss/android/ugc/aweme/poi/mapdetail/data/MapDetailDataState;", 0);
    }

    @Override
    public final Object get(final Object o) {
        return ((MapDetailState)o).newDataState;
    }
}
