/*
 * Singleton accessor that reads the long dataModel field of a TouchPointDataState and returns it
 * boxed as a Long.
 */
package app.ui;

public final class DataModelPropertyC extends PropertyAccessor {
    public static final DataModelPropertyC INSTANCE = new DataModelPropertyC();

    public final Object get(Object obj) {
        return Long.valueOf(((TouchPointDataState) obj).dataModel);
    }

    public DataModelPropertyC() {
        super(TouchPointDataState.class, "dataModel", "getDataModel()J", 0);
    }
}
