/*
 * Immutable value holding four boolean verdicts about one bit of an ExposureBitSet, filled in by
 * BitWiseInspectionsKt.inspect. Equality, hashing and the string form each cover all four fields,
 * so inspections with matching flags compare and hash alike.
 */
package app.ui;

public final class BitWiseInspection {

    /**
     * True when the inspected mask bit is already set in the bit set.
     */
    public final boolean isCurrentDup;

    /**
     * True when the neighbouring lower bit (the mask shifted right by one) is clear.
     */
    public final boolean isMissingPre;

    /**
     * True when the inspected bit is clear but the next higher bit (the mask shifted left by one)
     * is set.
     */
    public final boolean isOrderError;

    /**
     * Set by inspect when isMissingPre holds or the bit set still has pending play events.
     */
    public final boolean isConsistencyBroken;

    @Override
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("BitWiseInspection(isCurrentDup=").append(this.isCurrentDup);
        newBuilder.append(", isMissingPre=").append(this.isMissingPre);
        newBuilder.append(", isOrderError=").append(this.isOrderError);
        newBuilder.append(", isConsistencyBroken=").append(this.isConsistencyBroken);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }

    public BitWiseInspection() {
        this(false, false, false, false);
    }

    public BitWiseInspection(final boolean isCurrentDup, final boolean isMissingPre, final boolean isOrderError,
            final boolean isConsistencyBroken) {
        this.isCurrentDup = isCurrentDup;
        this.isMissingPre = isMissingPre;
        this.isOrderError = isOrderError;
        this.isConsistencyBroken = isConsistencyBroken;
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof BitWiseInspection)) {
            return false;
        }
        BitWiseInspection bitWiseInspection = (BitWiseInspection) that;
        if (this.isCurrentDup != bitWiseInspection.isCurrentDup) {
            return false;
        }
        if (this.isMissingPre != bitWiseInspection.isMissingPre) {
            return false;
        }
        if (this.isOrderError != bitWiseInspection.isOrderError) {
            return false;
        }
        return this.isConsistencyBroken == bitWiseInspection.isConsistencyBroken;
    }

    @Override
    public final int hashCode() {
        return (((((ViewUtils5.hashBoolean(this.isCurrentDup) * 31) + ViewUtils5.hashBoolean(
                this.isMissingPre)) * 31) + ViewUtils5.hashBoolean(this.isOrderError)) * 31)
                + ViewUtils5.hashBoolean(this.isConsistencyBroken);
    }
}
