/*
 * Font resolve interceptor that passes style, synthesis and family through unchanged and only
 * shifts the font weight by a fixed adjustment, clamped to the range 1 to 1000. Equality, hashing
 * and toString all depend on that single adjustment value, so two interceptors with the same
 * adjustment behave as equal keys.
 */
package app.ui;

public final class AndroidFontResolveInterceptor implements FontResolveInterceptor {
    public final int fontWeightAdjustment;

    public AndroidFontResolveInterceptor(int fontWeightAdjustment) {
        super();
        this.fontWeightAdjustment = fontWeightAdjustment;
    }

    @Override
    public final int interceptFontStyle(int fontStyle) {
        return fontStyle;
    }

    @Override
    public final int interceptFontSynthesis(int synthesis) {
        return synthesis;
    }

    @Override
    public final FontWeightValue interceptFontWeight(FontWeightValue fontWeight) {
        int adjustment = this.fontWeightAdjustment;
        // Zero means no shift, and Integer.MAX_VALUE is also treated as no adjustment; in both
        // cases the incoming weight object is returned as is.
        if (adjustment == 0 || adjustment == Integer.MAX_VALUE) {
            return fontWeight;
        }
        int weight = fontWeight.weight;
        // For example, weight 700 with adjustment 200 gives 900, while weight 700 with adjustment
        // 400 sums to 1100, which is clamped to 1000.
        int adjusted = MathUtils.coerceIn(weight + adjustment, 1, 1000);
        return new FontWeightValue(adjusted);
    }

    @Override
    public final FontFamilyRef interceptFontFamily(FontFamilyRef fontFamily) {
        return fontFamily;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AndroidFontResolveInterceptor)) {
            return false;
        }
        int self = this.fontWeightAdjustment;
        int that = ((AndroidFontResolveInterceptor) other).fontWeightAdjustment;
        return self == that;
    }

    @Override
    public final int hashCode() {
        return this.fontWeightAdjustment;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("AndroidFontResolveInterceptor(");
        sb.append("fontWeightAdjustment=").append(this.fontWeightAdjustment);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
