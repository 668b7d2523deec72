/*
 * Singleton subclass of LogTag12 whose constructor passes the string "storage" and null to the
 * superclass.
 */
package app.ui;

public final class StorageComponent extends LogTag12 {
    public static final StorageComponent INSTANCE = new StorageComponent();

    public StorageComponent() {
        super("storage", null);
    }
}
