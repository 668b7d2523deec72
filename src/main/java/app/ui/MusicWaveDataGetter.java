/*
 * A shared singleton property reference whose get casts its argument to FTCEditMusicCutState and
 * returns its music wave triple; the constructor records class, name and getter signature.
 */
package app.ui;

import com.ss.android.ugc.aweme.ftc.components.cutmusic.FTCEditMusicCutState;

public final class MusicWaveDataGetter extends PropertyReference {
    public static final MusicWaveDataGetter INSTANCE = new MusicWaveDataGetter();

    @Override
    public final Object get(Object obj) {
        return ((FTCEditMusicCutState) obj).getMusicWaveData();
    }

    public MusicWaveDataGetter() {
        super(FTCEditMusicCutState.class, "musicWaveData", "getMusicWaveData()Lkotlin/Triple;", 0);
    }
}
