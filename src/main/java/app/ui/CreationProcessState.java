/*
 * Wraps a single CreationFailureReason. Equality, hashing and the text form are all derived from
 * that one field. The no-argument and int constructors both end in the NORMAL reason, so only the
 * third constructor can produce any other state.
 */
package app.ui;

// ── Holds the current state of the social avatar creation process ──────────
public final class CreationProcessState {
    public final CreationFailureReason state;

    public CreationProcessState() {
        this(0);
    }

    /**
     * The int is never read, so any value gives the same result; for example, new
     * CreationProcessState(5).state is NORMAL.
     */
    public CreationProcessState(int i) {
        this(CreationFailureReason.NORMAL);
    }

    public CreationProcessState(CreationFailureReason creationFailureReason) {
        this.state = creationFailureReason;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CreationProcessState)) return false;
        // Two states are equal only when they hold the identical reason object.
        return this.state == ((CreationProcessState) other).state;
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode();
    }

    @Override
    public final String toString() {
        // Produces the text SocialAvatarCreationProcessState(state= followed by the reason's own
        // text and a closing parenthesis.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("SocialAvatarCreationProcessState(state=").append(this.state).append(')'));
    }
}
