/*
 * Rounding modes, each paired with a fixed int code.
 */
package app.ui;

public enum RoundingMode2 {
    ROUND_UP(0),
    ROUND_DOWN(1),
    ROUND_CEILING(2),
    ROUND_FLOOR(3),
    ROUND_HALF_UP(4),
    ROUND_BANKER(6);
    
    /**
     * The codes skip 5, so ROUND_BANKER has ordinal 5 but value 6; use getValue, never ordinal(),
     * when a code is needed.
     */
    public final int value;

    RoundingMode2(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }
}
