/*
 * Immutable value pairing a keyboard visibility with a height, compared and hashed by both fields
 * so equal states can be detected.
 */
package app.ui;

public final class KeyboardState {
    public final SlotVisibility showState;
    public final int height;

    public KeyboardState(SlotVisibility showState, int height) {
        this.showState = showState;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyboardState)) {
            return false;
        }
        KeyboardState keyboardState = (KeyboardState) obj;
        // showState is compared by identity, not with equals.
        if (this.showState != keyboardState.showState) {
            return false;
        }
        return this.height == keyboardState.height;
    }

    @Override
    public final int hashCode() {
        // With showState hashing to h and height 300, the result is h * 31 + 300; showState must
        // be non-null here.
        return this.showState.hashCode() * 31 + this.height;
    }

    @Override
    public final String toString() {
        // Builds text such as "KeyboardState(showState=..., height=300)" on a builder taken from
        // StringBuilderPool and returns the result of release.
        return StringBuilderPool.release(StringBuilderPool.obtain().append("KeyboardState(showState=").append(this.showState)
                .append(", height=").append(this.height).append(')'));
    }
}
