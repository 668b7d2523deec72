/*
 * Holds one eagerly created shared INSTANCE of this DefaultSheetState subclass.
 */
package app.ui;

public final class ShareSingleton2 extends DefaultSheetState {
    public static final ShareSingleton2 INSTANCE = new ShareSingleton2();
}
