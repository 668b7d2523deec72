/*
 * Immutable value holding six float fields, with field-by-field toString, equals and hashCode so
 * two instances with the same six values compare and hash alike.
 */
package app.ui;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ListDropPerformanceParams extends PowerListBase {
    public final float drop0;
    public final float drop1_2;
    public final float drop3_6;
    public final float drop7_13;
    public final float drop14_25;
    public final float drop25;

    /**
     * Arguments map positionally onto the six fields in declared order.
     */
    public ListDropPerformanceParams(float pDrop0, float pDrop1_2, float p3_6, float p7_13, float p14_25, float p25) {
        this.drop0 = pDrop0;
        this.drop1_2 = pDrop1_2;
        this.drop3_6 = p3_6;
        this.drop7_13 = p7_13;
        this.drop14_25 = p14_25;
        this.drop25 = p25;
    }

    @Override
    @NotNull
    public String toString() {
        // Produces e.g. ListDropPerformanceParams(drop0=1.0, drop1_2=0.5, drop3_6=0.0,
        // drop7_13=0.0, drop14_25=0.0, drop25=0.0) using Float's string form.
        StringBuilder builder = StringBuilderUtils.newBuilder()
            .append("ListDropPerformanceParams(drop0=")
            .append(this.drop0)
            .append(", drop1_2=")
            .append(this.drop1_2)
            .append(", drop3_6=")
            .append(this.drop3_6)
            .append(", drop7_13=")
            .append(this.drop7_13)
            .append(", drop14_25=")
            .append(this.drop14_25)
            .append(", drop25=")
            .append(this.drop25)
            .append(')');
        return StringBuilderUtils.build(builder);
    }

    @Override
    public int hashCode() {
        // Folds each field's raw bits with multiplier 31; all six at 0.0f give floatToIntBits 0
        // each, so the hash is 0.
        int result = Float.floatToIntBits(this.drop0);
        result = result * 31 + Float.floatToIntBits(this.drop1_2);
        result = result * 31 + Float.floatToIntBits(this.drop3_6);
        result = result * 31 + Float.floatToIntBits(this.drop7_13);
        result = result * 31 + Float.floatToIntBits(this.drop14_25);
        result = result * 31 + Float.floatToIntBits(this.drop25);
        return result;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ListDropPerformanceParams)) {
            return false;
        } else {
            ListDropPerformanceParams params = (ListDropPerformanceParams)other;
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, matching
            // floatToIntBits in hashCode, so equal objects always share a hash.
            if (Float.compare(this.drop0, params.drop0) != 0) {
                return false;
            } else if (Float.compare(this.drop1_2, params.drop1_2) != 0) {
                return false;
            } else if (Float.compare(this.drop3_6, params.drop3_6) != 0) {
                return false;
            } else if (Float.compare(this.drop7_13, params.drop7_13) != 0) {
                return false;
            } else {
                // The last two fields are checked together; both must match for equality.
                return Float.compare(this.drop14_25, params.drop14_25) == 0
                        && Float.compare(this.drop25, params.drop25) == 0;
            }
        }
    }
}
