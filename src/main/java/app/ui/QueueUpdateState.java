/*
 * Partial queue update carrying songs from an offset, the overall total and a timestamp. The
 * constructor takes offset, songs, total and timestamp, which differs from the field order. The
 * list is kept as given.
 */
package app.ui;

import java.util.List;

public final class QueueUpdateState extends KaraokeAction {
    public final long timestamp;
    public final int offset;
    public final int total;
    public final List<KaraokeSongInfo> songs;

    public QueueUpdateState(int offset, List songs, int total, long timestamp) {
        this.timestamp = timestamp;
        this.offset = offset;
        this.total = total;
        this.songs = songs;
    }
}
