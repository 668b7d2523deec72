/*
 * Immutable SizeSpec2 value that wraps one long duration. Equality compares only that duration,
 * the hash comes from ViewUtils5.hashLong of the same value, and toString renders it as
 * Height(duration=N).
 */
package app.ui;

public final class DurationHeight implements SizeSpec2 {
    public final long duration;

    public DurationHeight(long duration) {
        this.duration = duration;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(obj instanceof DurationHeight)) {
            return false;
        }
        return this.duration == ((DurationHeight) obj).duration;
    }

    @Override
    public final int hashCode() {
        return ViewUtils5.hashLong(this.duration);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("Height(duration=");
        sb.append(this.duration);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
