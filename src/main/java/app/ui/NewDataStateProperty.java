/*
 * A single shared property reference whose get casts its argument to MapDetailState and returns
 * that state's newDataState field.
 */
package app.ui;

public final class NewDataStateProperty extends StatePropertyReference {
    public static final NewDataStateProperty INSTANCE = new NewDataStateProperty();

    public NewDataStateProperty() {
        super(MapDetailState.class, "newDataState",
                "getNewDataState()Lcom/ss/android/ugc/aweme/poi/mapdetail/data/MapDetailDataState;", 0);
    }

    @Override
    public final Object get(Object object) {
        return ((MapDetailState) object).newDataState;
    }

}
