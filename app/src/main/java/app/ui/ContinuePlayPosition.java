/*
 * Immutable pair of long values, a position and a duration, with equality on both fields and a
 * matching hash. The constructor does no range check, so any longs, negatives included, are stored
 * as given.
 */
package app.ui;

public final class ContinuePlayPosition {
    public final long position;

    public final long duration;

    public ContinuePlayPosition(final long position, final long duration) {
        this.position = position;
        this.duration = duration;
    }

    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContinuePlayPosition)) {
            return false;
        }
        ContinuePlayPosition continuePlayPosition = (ContinuePlayPosition) obj;
        if (this.position != continuePlayPosition.position) {
            return false;
        }
        return this.duration == continuePlayPosition.duration;
    }

    public int hashCode() {
        // With hashes p for position and d for duration the result is p*31 + d, so the order of
        // the two fields matters; int arithmetic wraps on overflow.
        return HashCodes.ofLong(this.duration) + (HashCodes.ofLong(this.position) * 31);
    }

    public String toString() {
        StringBuilder sb = StringBuilderUtils.create();
        sb.append("FriendsV3ContinuePlayVideoData(position=");
        sb.append(position);
        sb.append(", duration=");
        sb.append(duration);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
