/*
 * Priority levels, each carrying a fixed int value from 0 to 4 in declaration order.
 */
package app.ui;

public enum DelayPriority {
    DEFAULT(0),
    NORMAL_DELAY(1),
    RUNTIME_DELAY(2),
    PRIORITY(3),
    NOT_REACHED(4);

    public final int value;

    /**
     * Linear search over values(); an unmatched number such as 5 or -1 throws
     * IllegalArgumentException rather than returning null.
     */
    public static DelayPriority fromValue(int value) {
        for (DelayPriority item : values()) {
            if (item.getValue() == value) {
                return item;
            }
        }
        throw new IllegalArgumentException("Invalid value: " + value);
    }

    public int getValue() {
        return this.value;
    }

    private DelayPriority(int value) {
        this.value = value;
    }
}
