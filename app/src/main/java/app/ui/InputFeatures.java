/*
 * Immutable value holding the input features that SugInputDebounceTask computes after each
 * debounced query change, plus a constant bias term. Equality, hashing and the text form all cover
 * the same five doubles in one order: bias, backspaceRatio, isQueryEndingWithSpace,
 * charsAddedInLastEvent, queryLength.
 */
package app.ui;

public final class InputFeatures {
    public final double backspaceRatio;
    /**
     * Never passed in: the constructor always sets it to 1.0, so every instance carries the same
     * bias.
     */
    public final double bias;
    public final double charsAddedInLastEvent;
    public final double isQueryEndingWithSpace;
    public final double queryLength;

    /**
     * Parameter order differs from the field order used by equals, hashCode and toString, so
     * callers must pass backspaceRatio, isQueryEndingWithSpace, charsAddedInLastEvent, queryLength
     * in exactly this order.
     */
    public InputFeatures(double backspaceRatio, double isQueryEndingWithSpace, double charsAddedInLastEvent, double queryLength) {
        this.backspaceRatio = backspaceRatio;
        this.isQueryEndingWithSpace = isQueryEndingWithSpace;
        this.charsAddedInLastEvent = charsAddedInLastEvent;
        this.queryLength = queryLength;
        this.bias = 1.0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InputFeatures)) {
            return false;
        }
        InputFeatures inputFeatures = (InputFeatures)other;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==, so
        // an instance with a NaN field still equals itself.
        if (Double.compare(this.bias, inputFeatures.bias) != 0) {
            return false;
        }
        if (Double.compare(this.backspaceRatio, inputFeatures.backspaceRatio) != 0) {
            return false;
        }
        if (Double.compare(this.isQueryEndingWithSpace, inputFeatures.isQueryEndingWithSpace) != 0) {
            return false;
        }
        if (Double.compare(this.charsAddedInLastEvent, inputFeatures.charsAddedInLastEvent) != 0) {
            return false;
        }
        if (Double.compare(this.queryLength, inputFeatures.queryLength) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the five hashes with multiplier 31 in the same field order that equals checks, so
        // equal instances hash alike.
        int hash = ((((ViewUtils5.hashDouble(this.bias) * 31) + ViewUtils5.hashDouble(this.backspaceRatio)) * 31) + ViewUtils5.hashDouble(this.isQueryEndingWithSpace)) * 31;
        return ((hash + ViewUtils5.hashDouble(this.charsAddedInLastEvent)) * 31) + ViewUtils5.hashDouble(this.queryLength);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newStringBuilder();
        sb.append("InputFeatures(bias=");
        sb.append(this.bias);
        sb.append(", backspaceRatio=");
        sb.append(this.backspaceRatio);
        sb.append(", isQueryEndingWithSpace=");
        sb.append(this.isQueryEndingWithSpace);
        sb.append(", charsAddedInLastEvent=");
        sb.append(this.charsAddedInLastEvent);
        sb.append(", queryLength=");
        sb.append(this.queryLength);
        sb.append(')');
        return StringBuilderUtils.toText(sb);
    }
}
