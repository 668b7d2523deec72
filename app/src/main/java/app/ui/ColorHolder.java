/*
 * Mutable holder for one int color, which starts at -1 until a caller overwrites it.
 */
package app.ui;

public final class ColorHolder {
    public int color = -1;
}
