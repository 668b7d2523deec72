/*
 * Kotlin property reference to TouchPointDataState.dataModel; get reads the field straight from
 * the given object.
 */
package app.ui;

public final class DataModelProperty2 extends PropertyReference1Impl {
    public static final DataModelProperty2 INSTANCE = new DataModelProperty2();

    public DataModelProperty2() {
        // The descriptor names a getter that returns long.
        super(TouchPointDataState.class, "dataModel", "getDataModel()J", 0);
    }

    @Override
    public Object get(Object obj) {
        // Throws ClassCastException when obj is not a TouchPointDataState.
        return ((TouchPointDataState) obj).dataModel;
    }
}
