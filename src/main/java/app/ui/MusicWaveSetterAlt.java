package app.ui;

import com.ss.android.ugc.aweme.shortvideo.AVMusicWaveBean;

/**
 * Stores the processed music wave data on the alternative owner's ShortVideoContext.
 */
public final class MusicWaveSetterAlt implements WaveDataListener {

    public final MusicPanelOwnerAlt owner;

    public MusicWaveSetterAlt(MusicPanelOwnerAlt owner) {
        this.owner = owner;
    }

    @Override
    public final void onWaveData(AVMusicWaveBean bean) {
        // Same as MusicWaveSetter but writes to MusicPanelOwnerAlt's context. A later call
        // overwrites the earlier bean.
        owner.shortVideoContext.musicWaveBean = MusicWaveProcessor.processWave(bean);
    }
}
