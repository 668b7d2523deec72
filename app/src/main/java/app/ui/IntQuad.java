/*
 * Mutable holder of four ints, each starting at zero.
 */
package app.ui;

public final class IntQuad {
    public int first;
    public int second;
    public int third;
    public int fourth;
}
