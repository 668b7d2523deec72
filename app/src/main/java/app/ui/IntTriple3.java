/*
 * Mutable holder of three ints x, y and z, each starting at zero.
 */
package app.ui;

public final class IntTriple3 {
    public int x;
    public int y;
    public int z;
}
