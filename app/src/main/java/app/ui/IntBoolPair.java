/*
 * Immutable holder pairing one int value with one boolean flag.
 */
package app.ui;

public final class IntBoolPair {
    
    public final int value;
    public final boolean flag;
    
    public IntBoolPair(int value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }
}
