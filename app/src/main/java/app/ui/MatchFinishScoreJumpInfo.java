/*
 * Defines a class with no fields whose equality, hash and text form rest on fixed values, so any
 * two instances compare equal and share one hash.
 */
package app.ui;

public final class MatchFinishScoreJumpInfo {
    public MatchFinishScoreJumpInfo() {
        throw null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MatchFinishScoreJumpInfo)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash of the long 0 is folded in four times, one term per score that toString prints,
        // so the result is the same constant for every instance.
        int hash = HashUtils.hashLong(0L);
        return ((hash * 31 + hash) * 31 + hash) * 31 + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("MatchFinishScoreJumpInfo(currentScore=")
           .append(0L)
           .append(", currentScoreOther=")
           .append(0L)
           .append(", newScore=")
           .append(0L)
           .append(", newScoreOther=")
           .append(0L)
           .append(')');
        return StringBuilderUtils.build(sb);
    }
}
