/*
 * Kotlin property reference to TouchPointDataState.dataModel; get reads that field straight from
 * the given state object.
 */
package app.ui;

public final class DataModelPropertyReference extends PropertyReference1Impl {
    public static final DataModelPropertyReference INSTANCE = new DataModelPropertyReference();

    public DataModelPropertyReference() {
        // The getter signature ends in J, the JVM descriptor for long.
        super(TouchPointDataState.class, "dataModel", "getDataModel()J", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((TouchPointDataState) obj).dataModel;
    }
}
