/*
 * Immutable holder of three ints, set once by the constructor and read through public fields.
 */
package app.ui;

public final class IntTriple2 {
    public final int first;
    public final int second;
    public final int third;

    public IntTriple2(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
