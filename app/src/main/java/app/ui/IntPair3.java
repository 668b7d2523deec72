/*
 * Immutable holder for two int values, with no equality or hashing of its own.
 */
package app.ui;

public final class IntPair3 {
    public final int v1;
    public final int v2;

    public IntPair3(int v1, int v2) {
        this.v1 = v1;
        this.v2 = v2;
    }
}
