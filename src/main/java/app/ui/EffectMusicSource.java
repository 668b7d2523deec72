/*
 * Describes a selectable asset made of an Effect package plus optional music. It reports the music
 * file as its path and the combined byte size of the package and the music file as its size.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class EffectMusicSource extends AssetSelectInfo {
    public AVMusic cachedMusic;
    public final Effect effect;
    public final AVMusic music;

    public EffectMusicSource(Effect effect, AVMusic avMusic) {
        this.effect = effect;
        this.music = avMusic;
    }

    @Override
    public final String getPath() {
        AVMusic avMusic = this.music;
        if (avMusic == null) {
            return null;
        }
        return avMusic.path;
    }

    @Override
    public final long getSize() {
        // Starts from the effect's package size and adds the music file's size only when music is
        // present; for example, a 500-byte package and a 200-byte file give 700. effect must be
        // non-null.
        long packageSize = this.effect.getPackage_size();
        AVMusic avMusic = this.music;
        if (avMusic == null) {
            return packageSize;
        }
        return packageSize + FileDeleter3.getFileSize(avMusic.path);
    }
}
