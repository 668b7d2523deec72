package app.ui;

/**
 * KaraokeEvent subtype signalling that the song list for one tab id is loading. Equality and
 * hashing use only that id.
 */
public final class ShowSongListLoading extends KaraokeEvent {
    public final long tabId;

    public ShowSongListLoading(long j) {
        this.tabId = j;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowSongListLoading)) {
            return false;
        }
        return this.tabId == ((ShowSongListLoading) obj).tabId;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash uses only tabId, so repeated loading events for one tab collapse to one entry
        // in a set.
        return ViewUtils5.hashLong(this.tabId);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("ShowSongListLoading(");
        newBuilder.append("tabId=");
        newBuilder.append(this.tabId);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}
