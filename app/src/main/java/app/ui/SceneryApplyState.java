/*
 * ViewState value holding an int nonState; equals, hashCode and toString all use nonState.
 */
package app.ui;

public final class SceneryApplyState implements ViewState {
    public final int nonState;

    public SceneryApplyState() {
        this(0);
    }

    public SceneryApplyState(int value) {
        // nonState is set to 0 whatever value is passed, so every instance equals every other and
        // hashes to 0.
        this.nonState = 0;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        return other instanceof SceneryApplyState ? this.nonState == ((SceneryApplyState)other).nonState : false;
    }

    @Override
    public int hashCode() {
        return this.nonState;
    }

    @Override
    public String toString() {
        return "SceneryApplyState(nonState=" + this.nonState + ')';
    }
}
