/*
 * Immutable value object holding two independent booleans. Equality, hashing and the text form
 * cover both flags, so payloads that differ in either flag are distinct.
 */
package app.ui;

public final class RebindPayload2 {
    public final boolean rebindContent;
    public final boolean bubbleConfig;

    public RebindPayload2(boolean rebindContent, boolean bubbleConfig) {
        this.rebindContent = rebindContent;
        this.bubbleConfig = bubbleConfig;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RebindPayload2)) {
            return false;
        } else {
            RebindPayload2 that = (RebindPayload2)other;
            // The flags are compared in order, and a mismatch on rebindContent returns before
            // bubbleConfig is read.
            if (this.rebindContent != that.rebindContent) {
                return false;
            } else {
                return this.bubbleConfig == that.bubbleConfig;
            }
        }
    }

    @Override
    public final int hashCode() {
        // The first flag's hash is scaled by 31 before the second is added, so the two fields do
        // not play symmetric roles in the hash.
        return ViewUtils5.hashBoolean(this.rebindContent) * 31 + ViewUtils5.hashBoolean(this.bubbleConfig);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        // Prints as DiffPayload(rebindContent=..., bubbleConfig=...), using the same DiffPayload
        // prefix as the single-flag payload.
        return StringBuilderUtils.buildString(sb.append("DiffPayload(rebindContent=").append(this.rebindContent).append(", bubbleConfig=").append(this.bubbleConfig).append(')'));
    }
}
