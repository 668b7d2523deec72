/*
 * Records whether one user, identified by a long id, is paused, as an immutable value compared and
 * hashed on both the id and the flag.
 */
package app.ui;

public final class MultiGuestUserPauseInfo {
    public final long userId;

    public final boolean isPaused;

    public MultiGuestUserPauseInfo(long userId, boolean isPaused) {
        this.userId = userId;
        this.isPaused = isPaused;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MultiGuestUserPauseInfo)) {
            return false;
        }
        MultiGuestUserPauseInfo other = (MultiGuestUserPauseInfo) obj;
        return this.userId == other.userId && this.isPaused == other.isPaused;
    }

    @Override
    public final int hashCode() {
        // The id's hash is weighted by 31 before the flag's hash is added, which ties the result
        // to both fields used by equals.
        return (HashUtils.hashLong(this.userId) * 31) + HashUtils.hashBoolean(this.isPaused);
    }

    @Override
    public final String toString() {
        StringBuilder sbConcat = StringBuilderUtils.obtain().append("MultiGuestUserPauseInfo(userId=");
        sbConcat.append(this.userId);
        sbConcat.append(", isPaused=");
        sbConcat.append(this.isPaused);
        sbConcat.append(')');
        return StringBuilderUtils.build(sbConcat);
    }
}
