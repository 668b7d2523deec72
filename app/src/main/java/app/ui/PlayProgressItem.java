/*
 * Immutable value of two longs, duration and resumeTime, plus a completion flag, compared field by
 * field, hashed in the same field order and printed as PlayProgressItem(...).
 */
package app.ui;

public final class PlayProgressItem {
    public final long duration;
    public final boolean isComplete;
    public final long resumeTime;

    /**
     * Argument order is duration, then resumeTime, then isComplete, which differs from the field
     * declaration order.
     */
    public PlayProgressItem(long duration, long resumeTime, boolean isComplete) {
        this.duration = duration;
        this.resumeTime = resumeTime;
        this.isComplete = isComplete;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlayProgressItem)) {
            return false;
        }
        PlayProgressItem playProgressItem = (PlayProgressItem) other;
        if (this.duration != playProgressItem.duration) {
            return false;
        }
        if (this.resumeTime != playProgressItem.resumeTime) {
            return false;
        }
        return this.isComplete == playProgressItem.isComplete ? true : false;
    }

    @Override
    public final int hashCode() {
        // Combines each field's HashCodes result with multiplier 31 in the order duration,
        // resumeTime, isComplete, so items that are equal under equals get equal hashes.
        return (HashCodes.ofLong(this.duration) * 31 + HashCodes.ofLong(this.resumeTime)) * 31 + HashCodes.ofBoolean(this.isComplete);
    }

    @Override
    public final String toString() {
        // Borrows a pooled builder and returns the string that release produces from it.
        return StringBuilderPool.release(StringBuilderPool.obtain().append("PlayProgressItem(duration=").append(this.duration).append(", resumeTime=").append(this.resumeTime).append(", isComplete=").append(this.isComplete).append(')'));
    }
}
