/*
 * Editor API for the music panel. It covers showing, hiding and visibility, and selecting,
 * checking, confirming, clearing and resetting music with function callbacks. It also exposes
 * LiveData or LiveEvent streams for loading, playing, dismissal, completion and sync, and returns
 * the imported videos for two flags.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.bytedance.als.LiveEvent;
import com.ss.android.ugc.aweme.creative.model.album.ImportVideoInfo;
import com.ss.android.ugc.aweme.creative.model.music.AVMusic;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface MusicListener extends EditorBaseApi {
    void checkMusic(boolean flag, Function1<? super Boolean, Unit> callback);

    void clearMusic();

    void clearSelection();

    void confirmMusic(boolean flag, Function0<Unit> callback);

    LiveEvent<Unit> getCompleteEvent();

    LiveData<Unit> getDismissEvent();

    LiveData<Boolean> getLoadingState();

    ArrayList<ImportVideoInfo> getImportedVideos(boolean firstFlag, boolean secondFlag);

    LiveData<Boolean> getPlayingState();

    LiveEvent<Boolean> getSyncEvent();

    void hidePanel();

    void notifyMusicChanged();

    void refreshState();

    void release();

    void resetMusic();

    void selectMusic(AVMusic music, boolean flag, Function1<? super Boolean, Unit> callback);

    void setMusicEnabled(boolean enabled);

    void setVisible(boolean visible);

    void showPanel();
}
