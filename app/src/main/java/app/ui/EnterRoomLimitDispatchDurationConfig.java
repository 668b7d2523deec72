/*
 * Immutable value that holds an enabled flag, a duration and a tillTime, with equals, hashCode and
 * toString built from those three fields. The no-argument constructor and the int constructor both
 * end in the three-argument constructor, so a default instance is enabled false, duration 8 and
 * tillTime 5000.
 */
package app.ui;

public final class EnterRoomLimitDispatchDurationConfig {
    public final boolean enabled;

    public final long duration;

    public final long tillTime;

    // The argument is ignored; the defaults are always used.
    public EnterRoomLimitDispatchDurationConfig(int defaultsMask) {
        this(false, 8L, 5000L);
    }

    /**
     * Every other constructor delegates to this one, so every instance has its fields set in this
     * single place.
     */
    public EnterRoomLimitDispatchDurationConfig(boolean enabled, long duration, long tillTime) {
        this.enabled = enabled;
        this.duration = duration;
        this.tillTime = tillTime;
    }

    /**
     * Goes through the int constructor, so the default values are written in only one spot.
     */
    public EnterRoomLimitDispatchDurationConfig() {
        this(0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder().append("EnterRoomLimitDispatchDurationConfig(enabled=").append(enabled).append(", ");
        builder.append("duration=").append(duration).append(", ");
        builder.append("tillTime=").append(tillTime);
        builder.append(')');
        return StringBuilderUtils.build(builder);
    }

    @Override
    public final int hashCode() {
        // Combines enabled, duration and tillTime in that order, multiplying by 31 at each step.
        // These are the same fields equals compares, so equal configs get equal hashes.
        return (HashUtils.hashBoolean(this.enabled) * 31 + HashUtils.hashLong(this.duration)) * 31 + HashUtils.hashLong(this.tillTime);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EnterRoomLimitDispatchDurationConfig)) {
            return false;
        }
        EnterRoomLimitDispatchDurationConfig that = (EnterRoomLimitDispatchDurationConfig) other;
        // Compares the fields in declaration order, and the first difference returns false.
        if (this.enabled != that.enabled) {
            return false;
        }
        if (this.duration != that.duration) {
            return false;
        }
        return this.tillTime == that.tillTime;
    }
}
