/*
 * Singleton accessor that reads the long dataModel field of a TouchPointDataState and returns it
 * boxed as a Long.
 */
package app.ui;

public final class DataModelPropertyD extends PropertyAccessor {
    public static final DataModelPropertyD INSTANCE = new DataModelPropertyD();

    public final Object get(Object obj) {
        return Long.valueOf(((TouchPointDataState) obj).dataModel);
    }

    public DataModelPropertyD() {
        super(TouchPointDataState.class, "dataModel", "getDataModel()J", 0);
    }
}
