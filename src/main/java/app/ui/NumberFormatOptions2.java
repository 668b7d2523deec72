/*
 * Holds the settings passed to NumberFormatter.format: a rounding rule, base options, significant
 * digits and grouping, with showSign and compact always false. The constructor resolves defaults
 * from a bitmask before it assigns any field.
 */
package app.ui;

public final class NumberFormatOptions2 {
    public final FormatRule rounding;
    public final NumberFormatOptions options;
    /**
     * This is the only field that is not final, so it can be changed after construction.
     */
    public int significantDigits;
    public final Boolean grouping;
    public final boolean showSign;
    public final boolean compact;

    // Bits in flags mark the arguments that take their default values.
    public NumberFormatOptions2(FormatRule roundingType, NumberFormatOptions numberOptions, int digits, Boolean groupingFlag, int flags) {
        // The defaults are FormatRule.getDefault, a new NumberFormatOptions, digits -1 and
        // grouping null. For example, flags 48 sets bits 16 and 32 but none of 1, 2, 4 or 8, so
        // all four passed values are kept.
        FormatRule resolvedRounding = (flags & 1) != 0 ? FormatRule.getDefault() : roundingType;
        NumberFormatOptions resolvedOptions = (flags & 2) != 0 ? new NumberFormatOptions(null, null, null, 15) : numberOptions;
        int resolvedDigits = (flags & 4) != 0 ? -1 : digits;
        Boolean resolvedGrouping = (flags & 8) != 0 ? null : groupingFlag;
        this.rounding = resolvedRounding;
        this.options = resolvedOptions;
        this.significantDigits = resolvedDigits;
        this.grouping = resolvedGrouping;
        this.showSign = false;
        this.compact = false;
    }
}
