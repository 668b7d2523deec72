/*
 * Singleton accessor that reads the long dataModel field of a TouchPointDataState and returns it
 * boxed as a Long.
 */
package app.ui;

public final class DataModelPropertyB extends PropertyAccessor {
    public static final DataModelPropertyB INSTANCE = new DataModelPropertyB();

    public final Object get(Object obj) {
        return Long.valueOf(((TouchPointDataState) obj).dataModel);
    }

    public DataModelPropertyB() {
        super(TouchPointDataState.class, "dataModel", "getDataModel()J", 0);
    }
}
