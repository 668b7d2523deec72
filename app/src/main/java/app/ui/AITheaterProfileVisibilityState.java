/*
 * Holds a single int visibility scope as an immutable value whose equality check, hash and printed
 * text all come from that one field and nothing else.
 */
package app.ui;

public final class AITheaterProfileVisibilityState {
    public final int visibilityScope;

    public AITheaterProfileVisibilityState(int visibilityScope) {
        this.visibilityScope = visibilityScope;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof AITheaterProfileVisibilityState)) return false;
        AITheaterProfileVisibilityState other = (AITheaterProfileVisibilityState) object;
        if (visibilityScope != other.visibilityScope) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the scope itself, so two states hash alike exactly when they are equal.
        return visibilityScope;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("AITheaterProfileVisibilityState(visibilityScope=").append(visibilityScope).append(')'));
    }
}
