/*
 * Mutable width and height pair, both ints starting at zero.
 */
package app.ui;

public final class SizePair3 {
    public int width;
    public int height;
}
