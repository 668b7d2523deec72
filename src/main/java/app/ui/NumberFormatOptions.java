/*
 * Options for number formatting. Decimal type and length are fixed at construction, while format
 * style and rounding mode stay writable, so callers such as CompactNumberFormatter can change them
 * after building.
 */
package app.ui;

public final class NumberFormatOptions {
    public final NumberStyle decimalType;
    public NumberFormatStyle formatStyle;
    public final LengthStyle lengthStyle;
    public RoundingMode2 roundingMode;

    public NumberFormatOptions(NumberStyle numberStyle, NumberFormatStyle numberFormatStyle, LengthStyle lengthStyle, int i) {
        // each set bit of i replaces the matching argument with its default
        numberStyle = (i & 1) != 0 ? NumberStyle.DECIMAL : numberStyle;
        numberFormatStyle = (i & 2) != 0 ? NumberFormatStyle.STANDARD : numberFormatStyle;
        lengthStyle = (i & 4) != 0 ? LengthStyle.SHORT : lengthStyle;
        // Rounding has no parameter: it is ROUND_BANKER when bit 8 is set and null otherwise. With
        // mask 15 all four defaults apply; with mask 0 the arguments are kept and rounding is
        // null.
        RoundingMode2 roundingMode2 = (i & 8) != 0 ? RoundingMode2.ROUND_BANKER : null;
        this.decimalType = numberStyle;
        this.formatStyle = numberFormatStyle;
        this.lengthStyle = lengthStyle;
        this.roundingMode = roundingMode2;
    }

    @Override
    public final String toString() {
        // The output is decimal type, format style and length, joined by commas; rounding mode is
        // left out.
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append(this.decimalType);
        newBuilder.append(',');
        newBuilder.append(this.formatStyle);
        newBuilder.append(',');
        newBuilder.append(this.lengthStyle);
        return StringBuilderUtils.toStringValue(newBuilder);
    }
}
