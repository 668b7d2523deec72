/*
 * Immutable value that holds an enabled flag, a windowTime and a tillTime, with equals, hashCode
 * and toString built from those three fields. The no-argument constructor and the int constructor
 * both end in the three-argument constructor, so a default instance is enabled false, windowTime
 * 50 and tillTime 5000.
 */
package app.ui;

public final class EnterRoomChangeWindowTimeConfig {
    public final boolean enabled;

    public final long windowTime;

    public final long tillTime;

    // The argument is ignored; the defaults are always used.
    public EnterRoomChangeWindowTimeConfig(int defaultsMask) {
        this(false, 50L, 5000L);
    }

    /**
     * Every other constructor delegates to this one, so every instance has its fields set in this
     * single place.
     */
    public EnterRoomChangeWindowTimeConfig(boolean enabled, long windowTime, long tillTime) {
        this.enabled = enabled;
        this.windowTime = windowTime;
        this.tillTime = tillTime;
    }

    /**
     * Goes through the int constructor, so the default values are written in only one spot.
     */
    public EnterRoomChangeWindowTimeConfig() {
        this(0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder().append("EnterRoomChangeWindowTimeConfig(enabled=").append(enabled).append(", ");
        builder.append("windowTime=").append(windowTime).append(", ");
        builder.append("tillTime=").append(tillTime);
        builder.append(')');
        return StringBuilderUtils.build(builder);
    }

    @Override
    public final int hashCode() {
        // Combines the three fields in declaration order, multiplying by 31 at each step. These
        // are the same fields equals compares, so equal configs get equal hashes.
        return (HashUtils.hashBoolean(this.enabled) * 31 + HashUtils.hashLong(this.windowTime)) * 31 + HashUtils.hashLong(this.tillTime);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EnterRoomChangeWindowTimeConfig)) {
            return false;
        }
        EnterRoomChangeWindowTimeConfig that = (EnterRoomChangeWindowTimeConfig) other;
        // Compares the fields in declaration order, and the first difference returns false.
        if (this.enabled != that.enabled) {
            return false;
        }
        if (this.windowTime != that.windowTime) {
            return false;
        }
        return this.tillTime == that.tillTime;
    }
}
