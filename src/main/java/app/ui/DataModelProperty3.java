/*
 * Property reference to TouchPointDataState.dataModel; get casts its argument, so any other
 * receiver type throws ClassCastException.
 */
package app.ui;

public final class DataModelProperty3 extends PropertyReference {

    public static final DataModelProperty3 INSTANCE = new DataModelProperty3();

    public DataModelProperty3() {
        super(TouchPointDataState.class, "dataModel", "getDataModel()J", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((TouchPointDataState) obj).dataModel;
    }

}
