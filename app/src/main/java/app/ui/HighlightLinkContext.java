/*
 * Value holder for a highlight state and a pull-stream duration. Equality, hashing and the
 * readable string are all built from these two fields, so two instances with the same state and
 * duration compare equal.
 */
package app.ui;

public final class HighlightLinkContext {

    public int highlightState = 0;
    /**
     * Starts at -1 rather than 0, and equality and hashing compare it exactly as stored.
     */
    public long pullStreamDuration = -1L;

    public HighlightLinkContext(int mask) {
    }

    public HighlightLinkContext() {
        this(0);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HighlightLinkContext)) {
            return false;
        }
        HighlightLinkContext other = (HighlightLinkContext) o;
        if (highlightState != other.highlightState) {
            return false;
        }
        return pullStreamDuration == other.pullStreamDuration;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier scheme: state 2 gives 62 plus the hash of the duration.
        return highlightState * 31 + ViewUtils5.hashLong(pullStreamDuration);
    }

    @Override
    public final String toString() {
        return "HighlightLinkContext(highlightState=" + highlightState + ", pullStreamDuration=" + pullStreamDuration + ')';
    }
}
