/*
 * Mutable holder for an int level that starts at 4.
 */
package app.ui;

public final class LevelHolder {
    public int level = 4;
}
