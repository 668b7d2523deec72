/*
 * Immutable value holding an index together with width, height and aspect-ratio differences.
 * Equality, hashing and the text form all cover the same four fields, so two instances are equal
 * only when every field matches.
 */
package app.ui;

public final class DiffResolutionData {
    public final int index;
    public final int widthDiff;
    public final int heightDiff;
    public final float ratioDiff;

    public DiffResolutionData(int index, int widthDiff, int heightDiff, float ratioDiff) {
        this.index = index;
        this.widthDiff = widthDiff;
        this.heightDiff = heightDiff;
        this.ratioDiff = ratioDiff;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof DiffResolutionData)) {
            return false;
        }
        if(this.index != ((DiffResolutionData)other).index) {
            return false;
        }
        if(this.widthDiff != ((DiffResolutionData)other).widthDiff) {
            return false;
        }
        if(this.heightDiff != ((DiffResolutionData)other).heightDiff) {
            return false;
        }
        // Float.compare rather than == treats NaN as equal to NaN and tells 0.0f apart from -0.0f,
        // which keeps equals consistent with the floatToIntBits-based hashCode.
        return Float.compare(this.ratioDiff, ((DiffResolutionData)other).ratioDiff) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in declaration order, and int overflow simply wraps;
        // for index 1, widthDiff 2, heightDiff 3 and ratioDiff 0.0f: ((1*31+2)*31+3)*31+0 = 31806.
        return ((((this.index * 0x1F) + this.widthDiff) * 0x1F) + this.heightDiff) * 0x1F + Float.floatToIntBits(this.ratioDiff);
    }

    @Override
    public final String toString() {
        // The text comes from StringBuilderUtils.release, for example DiffResolutionData(index=1,
        // widthDiff=2, heightDiff=3, ratioDiff=0.0).
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("DiffResolutionData(index=");
        builder.append(this.index);
        builder.append(", widthDiff=");
        builder.append(this.widthDiff);
        builder.append(", heightDiff=");
        builder.append(this.heightDiff);
        builder.append(", ratioDiff=");
        builder.append(this.ratioDiff);
        builder.append(')');
        return StringBuilderUtils.release(builder);
    }

}
