/*
 * Singleton holding one static mutable tracking flag that every caller shares.
 */
package app.ui;

public final class SelectionTracker2 {
    public static boolean tracking;
    public static final SelectionTracker2 INSTANCE = new SelectionTracker2();
}
