/*
 * Holds one shared instance of a class with no fields or methods.
 */
package app.ui;

public final class DataSyncStats {
    public static final DataSyncStats INSTANCE = new DataSyncStats();
}
