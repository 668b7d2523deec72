/*
 * Receives loaded wave data for the music captured at construction, clears the owner's loading
 * state, then hands the data to updateMusicWaveData with that music's duration and the view
 * model's music start.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.shortvideo.AVMusicWaveBean;

public final class MusicWaveCallback2 implements WaveDataListener {
    public final EditMusicCutScene owner;
    public final AVMusic music;
    public MusicWaveCallback2(EditMusicCutScene owner, AVMusic music) {
        this.owner = owner;
        this.music = music;
    }
    @Override
    public final void onWaveData(AVMusicWaveBean waveData) {
        owner.loading = false;
        owner.setLoading(false);
        owner.updateMusicWaveData(waveData, music.getDuration(), owner.getCreativeViewModel().getMMusicStart());
    }
}
