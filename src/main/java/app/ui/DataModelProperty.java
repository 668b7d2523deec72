/*
 * Singleton accessor that reads the long dataModel field of a TouchPointDataState and returns it
 * boxed as a Long.
 */
package app.ui;

public final class DataModelProperty extends PropertyAccessor {
    public static final DataModelProperty INSTANCE = new DataModelProperty();

    public final Object get(Object obj) {
        return Long.valueOf(((TouchPointDataState) obj).dataModel);
    }

    public DataModelProperty() {
        super(TouchPointDataState.class, "dataModel", "getDataModel()J", 0);
    }
}
