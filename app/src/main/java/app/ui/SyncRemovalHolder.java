/*
 * Exposes one shared instance, created when the class initializes, through a public static field.
 */
package app.ui;

public final class SyncRemovalHolder {
    public static final SyncRemovalHolder instance = new SyncRemovalHolder();
}
