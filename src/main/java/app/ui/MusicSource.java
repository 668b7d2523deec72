/*
 * Wraps one AVMusic as a selectable asset whose path and size are those of the music file.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;

public final class MusicSource extends AssetSelectInfo {
    public AVMusic cachedMusic;
    public final AVMusic music;

    public MusicSource(AVMusic avMusic) {
        this.music = avMusic;
    }

    @Override
    public final String getPath() {
        // Unlike getSize, this has no null check, so music must be non-null when the path is asked
        // for.
        return this.music.path;
    }

    @Override
    public final long getSize() {
        AVMusic avMusic = this.music;
        if (avMusic != null) {
            return FileDeleter3.getFileSize(avMusic.path);
        }
        return 0;
    }
}
