/*
 * Immutable value holder for one loading flag. Equality, hashing and text all come from that flag
 * alone, and toString is built through the StringBuilderPool helper.
 */
package app.ui;

public final class AiTheaterProfileIntroContinueState {
    public final boolean loading;

    public AiTheaterProfileIntroContinueState(boolean loading) {
        this.loading = loading;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A null argument fails this instanceof test, so equals(null) returns false without
        // reaching the cast.
        if (!(other instanceof AiTheaterProfileIntroContinueState)) {
            return false;
        }
        AiTheaterProfileIntroContinueState state = (AiTheaterProfileIntroContinueState) other;
        return this.loading == state.loading;
    }

    @Override
    public final int hashCode() {
        return HashCodes.booleanHash(this.loading);
    }

    @Override
    public final String toString() {
        // Produces text such as AITheaterProfileIntroContinueState(loading=true); release returns
        // the finished String.
        return StringBuilderPool.release(StringBuilderPool.obtain().append("AITheaterProfileIntroContinueState(loading=").append(this.loading).append(')'));
    }
}
