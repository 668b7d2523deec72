/*
 * Immutable pair of ints stored as first and second, extending CompileResult.
 */
package app.ui;

public final class IntPair4 extends CompileResult {
    public final int first;
    public final int second;

    public IntPair4(int i, int i2) {
        super();
        this.first = i;
        this.second = i2;
    }
}
