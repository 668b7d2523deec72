package app.ui;

/**
 * KaraokeEvent subtype carrying one player progress value. Equality compares only that value and
 * nothing from the KaraokeEvent base.
 */
public final class PlayerProgressChange extends KaraokeEvent {
    public final long progress;

    public PlayerProgressChange(long j) {
        this.progress = j;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayerProgressChange)) {
            return false;
        }
        // Two events at the same progress are equal, so code that deduplicates by equals treats
        // repeated reports of one position as one.
        return this.progress == ((PlayerProgressChange) obj).progress;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return ViewUtils5.hashLong(this.progress);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("PlayerProgressChange(");
        newBuilder.append("progress=");
        newBuilder.append(this.progress);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}
