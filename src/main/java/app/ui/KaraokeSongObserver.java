/*
 * Logs and enables the song exposure tracker whenever adapter items are inserted or changed within
 * a range. Each log line is tagged with the tracker's hash code to tell instances apart. A full
 * change notification does nothing.
 */
package app.ui;

public final class KaraokeSongObserver extends AdapterChangeObserver {
    public final SongExposureTracker target;

    public KaraokeSongObserver(SongExposureTracker songExposureTracker) {
        this.target = songExposureTracker;
    }

    @Override
    public final void onChanged() {
    }

    @Override
    public final void onItemRangeChanged(int i, int i2, Object obj) {
        Logger26.log("livesdk_live_karaoke_song_show:change", String.valueOf(this.target.hashCode()));
        this.target.enabled = true;
    }

    @Override
    public final void onItemRangeInserted(int i, int i2) {
        Logger26.log("livesdk_live_karaoke_song_show:insert", String.valueOf(this.target.hashCode()));
        this.target.enabled = true;
    }
}
