/*
 * Immutable holder of three ints: mode, order id and pair type; the no-argument constructor sets
 * all three to 0.
 */
package app.ui;

public final class IntTriple {

    public final int mode;
    public final int orderId;
    public final int pairType;

    public IntTriple() {
        this(0, 0, 0);
    }

    public IntTriple(int mode, int orderId, int pairType) {
        this.mode = mode;
        this.orderId = orderId;
        this.pairType = pairType;
    }
}
