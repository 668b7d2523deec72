/*
 * Immutable value for the guest match entry: a link-player state, a random-match state and a
 * remaining duration, compared field by field.
 */
package app.ui;

public final class GuestMatchEntryState {
    public final int linkPlayerState;
    public final RandomMatchState randomMatchState;
    public final long remainingDuration;

    public GuestMatchEntryState() { this(0); }
    /**
     * Both shorter constructors produce the state (0, IDLE, 0L).
     */
    public GuestMatchEntryState(int i) { this(0, RandomMatchState.IDLE, 0L); }

    public GuestMatchEntryState(int linkPlayerState, RandomMatchState randomMatchState, long remainingDuration) {
        this.linkPlayerState = linkPlayerState;
        this.randomMatchState = randomMatchState;
        this.remainingDuration = remainingDuration;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof GuestMatchEntryState)) return false;
        GuestMatchEntryState other = (GuestMatchEntryState) obj;
        if (this.linkPlayerState != other.linkPlayerState) return false;
        // Enum constants are singletons, so comparing references is enough.
        if (this.randomMatchState != other.randomMatchState) return false;
        return this.remainingDuration == other.remainingDuration;
    }

    @Override
    public int hashCode() {
        int result = this.linkPlayerState;
        // Uses the usual 31-multiplier combination; randomMatchState must not be null here, or
        // hashCode throws.
        return (((result * 31) + this.randomMatchState.hashCode()) * 31) + ViewUtils5.hashLong(this.remainingDuration);
    }

    @Override
    public String toString() {
        return "GuestMatchEntryUiState(linkPlayerState=" + this.linkPlayerState + ", randomMatchState=" + this.randomMatchState + ", remainingDuration=" + this.remainingDuration + ')';
    }
}
