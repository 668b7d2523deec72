/*
 * Whole-queue state message holding start and end times, a total count and the song list. The
 * constructor takes total before endTime, so argument order differs from field order. The list is
 * stored as passed.
 */
package app.ui;

import java.util.List;

public final class QueueSnapshotState extends KaraokeAction {
    public final long startTime;
    public final long endTime;
    public final int total;
    public final List<KaraokeSongInfo> songs;

    public QueueSnapshotState(long startTime, int total, long endTime, List songs) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.total = total;
        this.songs = songs;
    }
}
