/*
 * Reads newDataState from a MapDetailState through a Kotlin property reference; passing any other
 * object to get throws ClassCastException from the cast.
 */
package app.ui;

public final class NewDataStateProperty10 extends PropertyReference {
    public static final NewDataStateProperty10 INSTANCE = new NewDataStateProperty10();

    public NewDataStateProperty10() {
        super(MapDetailState.class, "newDataState", "getNewDataState()Lcom/ss/android/ugc/aweme/poi/mapdetail/data/MapDetailDataState;", 0);
    }

    @Override
    public final Object get(final Object o) {
        return ((MapDetailState)o).newDataState;
    }
}
