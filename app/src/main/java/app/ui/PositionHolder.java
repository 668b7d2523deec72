/*
 * Holds one shared mutable static index that starts at -1.
 */
package app.ui;

public final class PositionHolder {
    public static int cachedIndex = -1;
}
