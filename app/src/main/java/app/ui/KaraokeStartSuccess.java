/*
 * KaraokeEvent that carries a startByEnter flag, which defaults to false.
 */
package app.ui;

public final class KaraokeStartSuccess extends KaraokeEvent {
    public final boolean startByEnter;

    public KaraokeStartSuccess() {
        this(false);
    }

    public KaraokeStartSuccess(boolean startByEnter) {
        this.startByEnter = startByEnter;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof KaraokeStartSuccess)) return false;
        KaraokeStartSuccess other = (KaraokeStartSuccess) o;
        // Compares only startByEnter and never calls the superclass equals, so no state held in
        // KaraokeEvent takes part.
        return this.startByEnter == other.startByEnter;
    }

    @Override
    public final int hashCode() {
        return ViewUtils5.hashBoolean(this.startByEnter);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("StartKaraokeSuccess(").append("startByEnter=").append(this.startByEnter).append(')');
        return StringBuilderUtils.build(sb);
    }
}
