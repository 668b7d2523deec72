/*
 * Immutable event whose isEntirePublisher flag is fixed at true by its only constructor.
 */
package app.ui;

public final class RestartImageEvent {
    public final boolean isEntirePublisher;

    public RestartImageEvent() {
        // No constructor takes the flag, so every instance holds true. All instances are therefore
        // equal to each other and share one hash code.
        this.isEntirePublisher = true;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RestartImageEvent)) {
            return false;
        }
        RestartImageEvent event = (RestartImageEvent) other;
        return this.isEntirePublisher == event.isEntirePublisher;
    }

    @Override
    public final int hashCode() {
        return HashCodes.booleanHash(this.isEntirePublisher);
    }

    @Override
    public final String toString() {
        // Every instance prints RestartImageEvent(isEntirePublisher=true).
        return StringBuilderPool.release(StringBuilderPool.obtain().append("RestartImageEvent(isEntirePublisher=").append(this.isEntirePublisher).append(')'));
    }
}
