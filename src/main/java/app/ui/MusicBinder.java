package app.ui;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

/**
 * Contract for binding a MusicModel and a MusicPanelConfig, plus show and hide calls.
 */
public interface MusicBinder {
    void bindMusic(MusicModel musicModel);

    void bindConfig(MusicPanelConfig config);

    void hide();

    void show();
}
