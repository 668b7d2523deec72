package app.ui;

/**
 * KaraokeEvent subtype signalling a song list error for one tab id. Events for the same tab are
 * equal and hash alike.
 */
public final class ShowSongListError extends KaraokeEvent {
    public final long tabId;

    public ShowSongListError(long j) {
        this.tabId = j;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowSongListError)) {
            return false;
        }
        return this.tabId == ((ShowSongListError) obj).tabId;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash uses only tabId, so two error events for tab 5 act as the same key in a map or
        // set.
        return ViewUtils5.hashLong(this.tabId);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("ShowSongListError(");
        newBuilder.append("tabId=");
        newBuilder.append(this.tabId);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}
