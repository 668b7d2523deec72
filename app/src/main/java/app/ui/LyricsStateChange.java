/*
 * A KaraokeEvent carrying whether lyrics are open. Two instances are equal exactly when isOpen
 * matches, and the hash is derived from that single flag through ViewUtils5.hashBoolean.
 */
package app.ui;

public final class LyricsStateChange extends KaraokeEvent {
    public final boolean isOpen;

    public LyricsStateChange(boolean isOpen) {
        this.isOpen = isOpen;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LyricsStateChange)) {
            return false;
        }
        LyricsStateChange other = (LyricsStateChange) o;
        return this.isOpen == other.isOpen;
    }

    @Override
    public final int hashCode() {
        return ViewUtils5.hashBoolean(this.isOpen);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        return StringBuilderUtils.build(sb.append("LyricsStateChange(isOpen=").append(this.isOpen).append(')'));
    }
}
