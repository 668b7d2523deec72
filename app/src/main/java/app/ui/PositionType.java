/*
 * Maps three position kinds to fixed integer codes 0, 1 and 2, and converts in both directions
 * through fromInt and intValue.
 */
package app.ui;

public enum PositionType {
    STATIC(0),
    RELATIVE(1),
    ABSOLUTE(2);

    public final int value;

    PositionType(int i) {
        this.value = i;
    }

    public static PositionType fromInt(int i) {
        if (i == 0) {
            return STATIC;
        }
        if (i != 1) {
            if (i == 2) {
                return ABSOLUTE;
            }
            // Any code outside 0 to 2, such as 5, throws rather than falling back to a default
            // kind.
            throw new IllegalArgumentException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Unknown enum value: ").append(i)));
        }
        return RELATIVE;
    }

    public int intValue() {
        return this.value;
    }
}
