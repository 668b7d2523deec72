/*
 * Callback for when music is selected or cleared, and for asking whether a selection exists.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;

public interface MusicSelectionCallback2 {

    void onMusicSelected(AVMusic selectedMusic);

    void onMusicCleared();

    boolean hasMusicSelection();
}
