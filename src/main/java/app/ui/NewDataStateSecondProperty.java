/*
 * Shared property reference whose owner is MapDetailState and whose name is newDataState; get
 * returns the field object itself, not a copy of it.
 */
package app.ui;

public final class NewDataStateSecondProperty extends PropertyReference {
    public static final NewDataStateSecondProperty INSTANCE = new NewDataStateSecondProperty();

    public NewDataStateSecondProperty() {
        super(MapDetailState.class, "newDataState", "getNewDataState()Lcom/ss/android/ugc/aweme/poi/mapdetail/data/MapDetailDataState;", 0);
    }

    @Override
    public final Object get(final Object o) {
        return ((MapDetailState)o).newDataState;
    }
}
