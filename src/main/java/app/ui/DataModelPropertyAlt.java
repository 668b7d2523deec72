/*
 * Kotlin property reference whose get reads dataModel from a receiver cast to TouchPointDataState;
 * INSTANCE is a shared singleton.
 */
package app.ui;

public final class DataModelPropertyAlt extends PropertyReference {
    public static final DataModelPropertyAlt INSTANCE = new DataModelPropertyAlt();

    public DataModelPropertyAlt() {
        super(TouchPointDataState.class, "dataModel", "getDataModel()J", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((TouchPointDataState) obj).dataModel;
    }
}
