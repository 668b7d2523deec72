/*
 * Immutable value pairing a state code with a timestamp; equality and hashing use both fields.
 */
package app.ui;

public final class AnimationState {

    public final int state;

    public final long time;

    /**
     * Every instance gets state 1, so two instances are equal exactly when their times match.
     */
    public AnimationState(long j) {
        this.state = 1;
        this.time = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnimationState)) {
            return false;
        }
        AnimationState animationState = (AnimationState) obj;
        return this.state == animationState.state && this.time == animationState.time;
    }

    @Override
    public final int hashCode() {
        // The hash is 31*state plus the hash of time; with state fixed at 1 it is 31 plus
        // Long.hashCode(time).
        return (this.state * 31) + Long.hashCode(this.time);
    }

    @Override
    public final String toString() {
        return "AnimationState(state=" + this.state + ", time=" + this.time + ')';
    }
}
