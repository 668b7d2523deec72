package app.ui;

import com.ss.android.ugc.aweme.shortvideo.AVMusicWaveBean;

/**
 * Stores the processed music wave data on the owner's ShortVideoContext.
 */
public final class MusicWaveSetter implements WaveDataListener {

    public final MusicPanelOwner owner;

    public MusicWaveSetter(MusicPanelOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onWaveData(AVMusicWaveBean bean) {
        // Each call replaces the stored wave bean, so the context keeps only the latest processed
        // result.
        owner.shortVideoContext.musicWaveBean = MusicWaveProcessor.processWave(bean);
    }
}
