/*
 * Immutable value describing padding in dp for four edges plus two flags, voice use and whether
 * content follows the padding. Equality, hashing and text form all cover the same six fields, so
 * two specs built from identical arguments compare equal and land in the same hash bucket.
 */
package app.ui;

public final class PaddingSpec {

    /**
     * Declared first but set from the fourth constructor argument; the argument order is start,
     * top, end, bottom.
     */
    public final float botDp;
    public final float startDp;
    public final float topDp;
    public final float endDp;
    public final boolean useForVoice;
    public final boolean contentFollowPadding;

    public PaddingSpec(float start, float top, float end, float bottom, boolean forVoice, boolean followPadding) {
        this.startDp = start;
        this.topDp = top;
        this.endDp = end;
        this.botDp = bottom;
        this.useForVoice = forVoice;
        this.contentFollowPadding = followPadding;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaddingSpec)) {
            return false;
        }
        PaddingSpec other = (PaddingSpec) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which agrees
        // with the floatToIntBits values hashCode uses.
        if (Float.compare(this.startDp, other.startDp) != 0) {
            return false;
        }
        if (Float.compare(this.topDp, other.topDp) != 0) {
            return false;
        }
        if (Float.compare(this.endDp, other.endDp) != 0) {
            return false;
        }
        if (Float.compare(this.botDp, other.botDp) != 0) {
            return false;
        }
        if (this.useForVoice != other.useForVoice) {
            return false;
        }
        return this.contentFollowPadding == other.contentFollowPadding;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in the same order equals checks them. Because float
        // bits are hashed, 0.0f and -0.0f give different hashes, matching equals.
        return (((((((((Float.floatToIntBits(this.startDp) * 31) + Float.floatToIntBits(this.topDp)) * 31) + Float.floatToIntBits(this.endDp)) * 31) + Float.floatToIntBits(this.botDp)) * 31) + ViewUtils5.hashBoolean(this.useForVoice)) * 31) + ViewUtils5.hashBoolean(this.contentFollowPadding);
    }

    @Override
    public final String toString() {
        // Output reads like Padding(startDp=4.0, topDp=0.0, endDp=4.0, botDp=0.0,
        // useForVoice=false, contentFollowPadding=true), with the label Padding rather than the
        // class name.
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("Padding(startDp=");
        sb.append(this.startDp);
        sb.append(", topDp=");
        sb.append(this.topDp);
        sb.append(", endDp=");
        sb.append(this.endDp);
        sb.append(", botDp=");
        sb.append(this.botDp);
        sb.append(", useForVoice=");
        sb.append(this.useForVoice);
        sb.append(", contentFollowPadding=");
        sb.append(this.contentFollowPadding);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
