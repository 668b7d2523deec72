/*
 * Immutable holder pairing an int value with a boolean flag.
 */
package app.ui;

public final class IntBoolPair2 {
    public final boolean flag;
    public final int value;

    public IntBoolPair2(int value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }
}
