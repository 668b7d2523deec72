/*
 * Declares the music panel API for the edit page. It covers reading and setting the current
 * MusicModel, MusicBuzModel and music path, and selecting, starting, cutting and applying AVMusic.
 * It also controls playback, mute and panel visibility, and exposes event streams and LiveData for
 * load, cut, select, play and selection results.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.als.LiveEvent;
import com.bytedance.als.g0;
import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel;
import com.ss.android.ugc.aweme.shortvideo.model.MultiChoose;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface MusicPanelContract2 {
    MusicModel getCurrentModel();

    void setPlaying(boolean param1);

    void setMuted(boolean param1);

    void setMusicInfo(String p1, String p2);

    void setPanelExpanded(boolean param1);

    boolean isMusicSelected();

    void setMusicModel(MusicModel param1);

    g0 getMusicCutEvent();

    LiveEvent<Unit> getPlayEvent();

    g0 getMusicSelectEvent();

    /**
     * Each selection result pairs a boolean flag with the chosen AVMusic.
     */
    LiveDataSourceAdapter<Pair<Boolean, AVMusic>> getSelectionResult();

    /**
     * These long runs of positional booleans make argument order significant; callers and
     * implementations must agree on the meaning of each position.
     */
    void selectMusic(String p1, AVMusic p2, boolean p3, boolean p4, boolean p5, long p6, boolean p7, boolean p8, boolean p9);

    void startMusic(String p1, AVMusic p2, boolean p3, boolean p4, boolean p5, boolean p6, long p7, boolean p8, boolean p9, String p10, boolean p11);

    void startCut(AVMusic p1, MultiChoose p2, boolean p3, boolean p4, boolean p5, boolean p6, long p7, boolean p8);

    int getSelectedIndex();

    /**
     * The boolean outcome is delivered through the callback rather than as a return value.
     */
    void applyMusic(AVMusic p1, boolean p2, kotlin.jvm.functions.Function1<? super Boolean, Unit> p3);

    void showMusicPanel();

    void hideMusicPanel();

    void setMusicPath(String p1);

    void resumeMusic();

    void pauseMusic();

    void stopMusic();

    void dismissPanel();

    void resetPanel();

    void setBuzModel(MusicBuzModel p1);

    g0 getLoadEvent();

    void clearPanelState();

    void refreshPanel();

    LiveEvent<Unit> getMusicEvent();

    MutableLiveData getMusicLiveData();

    void setPanelListener(MusicChooseResult p1);
}
