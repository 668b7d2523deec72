/*
 * Pairs an NLE editing model with optional music as a selectable asset. Path and size both come
 * from the music alone, giving a null path and size 0 when there is no music, so the model never
 * counts toward size.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.ss.android.ugc.aweme.creative.model.music.AVMusic;

public final class MusicNleSource extends AssetSelectInfo {
    public AVMusic cachedMusic;
    public final NLEModel model;
    public final AVMusic music;

    public MusicNleSource(NLEModel nleModel, AVMusic avMusic) {
        this.model = nleModel;
        this.music = avMusic;
    }

    @Override
    public final String getPath() {
        AVMusic avMusic = this.music;
        if (avMusic != null) {
            return avMusic.path;
        }
        return null;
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
