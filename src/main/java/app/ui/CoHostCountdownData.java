/*
 * Immutable countdown entry with a uid, a countdown value and a CountDownSource, compared and
 * hashed on all three.
 */
package app.ui;

public final class CoHostCountdownData {
    public final long uid;
    public final long countdown;
    public final CountDownSource source;

    public CoHostCountdownData(long uid, long countdown, CountDownSource source) {
        this.uid = uid;
        this.countdown = countdown;
        this.source = source;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CoHostCountdownData)) return false;
        CoHostCountdownData that = (CoHostCountdownData) other;
        // Source is compared by reference with ==, so two distinct source objects make entries
        // unequal even if they hold the same values.
        return this.uid == that.uid && this.countdown == that.countdown && this.source == that.source;
    }

    @Override
    public final int hashCode() {
        int result = HashUtils.hashLong(this.uid);
        result = result * 31 + HashUtils.hashLong(this.countdown);
        // Source must be non-null for hashing, since its hashCode is called directly.
        result = result * 31 + this.source.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Log output uses the QuickCoHostCountDownData label.
        sb.append("QuickCoHostCountDownData(uid=");
        sb.append(this.uid);
        sb.append(", countdown=");
        sb.append(this.countdown);
        sb.append(", source=");
        sb.append(this.source);
        sb.append(')');
        return sb.toString();
    }
}
