/*
 * Immutable minimum width and height in dp plus a voice-use flag, compared and hashed field by
 * field as a value object.
 */
package app.ui;

public final class SizeConstraints {

    public final int minWidthDp;
    public final int minHeightDp;

    public final boolean useForVoice;

    public SizeConstraints(int minWidthDp, int minHeightDp, boolean useForVoice) {
        this.minWidthDp = minWidthDp;
        this.minHeightDp = minHeightDp;
        this.useForVoice = useForVoice;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SizeConstraints)) {
            return false;
        }
        SizeConstraints other = (SizeConstraints) obj;
        if (this.minWidthDp != other.minWidthDp) {
            return false;
        }
        if (this.minHeightDp != other.minHeightDp) {
            return false;
        }
        return this.useForVoice == other.useForVoice;
    }

    @Override
    public final int hashCode() {
        // Example: width 2 and height 3 give (2*31+3)*31 = 2015 before the boolean's hash is
        // added. Large dp values can overflow int, which only wraps the hash.
        return (((this.minWidthDp * 31) + this.minHeightDp) * 31) + ViewUtils5.hashBoolean(this.useForVoice);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        // The text form is labelled Constraints, not SizeConstraints.
        sb.append("Constraints(minWidthDp=");
        sb.append(this.minWidthDp);
        sb.append(", minHeightDp=");
        sb.append(this.minHeightDp);
        sb.append(", useForVoice=");
        sb.append(this.useForVoice);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
