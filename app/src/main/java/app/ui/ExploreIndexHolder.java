/*
 * Holds two process-wide mutable index values, both starting at -1 before anything assigns them.
 */
package app.ui;

public final class ExploreIndexHolder {
    public static int currentIndex = -1;
    public static int previousIndex = -1;
}
