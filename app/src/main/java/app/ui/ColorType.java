/*
 * Maps nine color constants to the integer codes 0 through 8 and converts in both directions:
 * swigValue reads a constant's code, and swigToEnum turns a code back into its constant.
 */
package app.ui;

public enum ColorType {
    UNKNOWN(0),
    RED(1),
    ORANGE(2),
    YELLOW(3),
    GREEN(4),
    CYAN(5),
    BLUE(6),
    PURPLE(7),
    MAGENTA(8);

    public final int swigValue() {
        return value;
    }

    public static ColorType swigToEnum(int swigValue) {
        ColorType[] swigValues = ColorType.class.getEnumConstants();
        // Each constant's value equals its ordinal, so the index lookup normally hits: 4 returns
        // GREEN at once. Codes such as 9 or -1 fall through to the scan, find no match and throw
        // IllegalArgumentException.
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].value == swigValue)
            return swigValues[swigValue];
        for (ColorType swigEnum : swigValues)
            if (swigEnum.value == swigValue)
                return swigEnum;
        throw new IllegalArgumentException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("No enum ")
                .append(ColorType.class).append(" with value ").append(swigValue)));
    }

    private ColorType(int swigValue) {
        this.value = swigValue;
    }

    public final int value;
}
