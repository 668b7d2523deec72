/*
 * Singleton accessor that reads the long dataModel field of a TouchPointDataState and returns it
 * boxed as a Long.
 */
package app.ui;

public final class DataModelPropertyE extends PropertyAccessor {
    public static final DataModelPropertyE INSTANCE = new DataModelPropertyE();

    public final Object get(Object obj) {
        return Long.valueOf(((TouchPointDataState) obj).dataModel);
    }

    public DataModelPropertyE() {
        super(TouchPointDataState.class, "dataModel", "getDataModel()J", 0);
    }
}
