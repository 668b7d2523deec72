/*
 * Immutable record of five independent boolean flags, compared, hashed and printed by value, so
 * two payloads with the same five flags are equal whatever code built them.
 */
package app.ui;

public final class RebindDiff {
    public final boolean rebindContent;
    public final boolean rebindBackground;
    public final boolean rebindTranscribe;
    public final boolean rebindCardStatus;
    public final boolean rebindSideButton;

    /**
     * Parameters follow field order exactly; all five are booleans, so swapping two arguments at a
     * call site still compiles and quietly sets the wrong flag.
     */
    public RebindDiff(boolean rebindContent, boolean rebindBackground, boolean rebindTranscribe,
                      boolean rebindCardStatus, boolean rebindSideButton) {
        this.rebindContent = rebindContent;
        this.rebindBackground = rebindBackground;
        this.rebindTranscribe = rebindTranscribe;
        this.rebindCardStatus = rebindCardStatus;
        this.rebindSideButton = rebindSideButton;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof RebindDiff)) return false;
        RebindDiff other = (RebindDiff) object;
        // Flags are compared in field order, and the first mismatch returns false; all five must
        // match for equality.
        if (this.rebindContent != other.rebindContent) return false;
        if (this.rebindBackground != other.rebindBackground) return false;
        if (this.rebindTranscribe != other.rebindTranscribe) return false;
        if (this.rebindCardStatus != other.rebindCardStatus) return false;
        return this.rebindSideButton == other.rebindSideButton;
    }

    @Override
    public final int hashCode() {
        // Folds the five flag hashes left to right as ((((content*31 + background)*31 +
        // transcribe)*31 + cardStatus)*31 + sideButton); int overflow just wraps, and equality
        // never depends on the hash.
        int result = ViewUtils5.hashBoolean(this.rebindContent);
        result *= 31;
        result += ViewUtils5.hashBoolean(this.rebindBackground);
        result *= 31;
        result += ViewUtils5.hashBoolean(this.rebindTranscribe);
        result *= 31;
        result += ViewUtils5.hashBoolean(this.rebindCardStatus);
        result *= 31;
        result += ViewUtils5.hashBoolean(this.rebindSideButton);
        return result;
    }

    @Override
    public final String toString() {
        // Names every flag, for example DiffPayload(rebindContent=true, rebindBackground=false,
        // ...), which makes the five values readable in logs.
        return StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                .append("DiffPayload(rebindContent=").append(this.rebindContent)
                .append(", rebindBackground=").append(this.rebindBackground)
                .append(", rebindTranscribe=").append(this.rebindTranscribe)
                .append(", rebindCardStatus=").append(this.rebindCardStatus)
                .append(", rebindSideButton=").append(this.rebindSideButton)
                .append(')'));
    }
}
