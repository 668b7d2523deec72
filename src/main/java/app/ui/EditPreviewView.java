/*
 * Contract for an edit preview screen: it manages clips and their paths, creates rewind track
 * players, drives playback, loading and progress display, and also receives editor model events
 * through the listener it extends.
 */
package app.ui;

import java.util.List;

public interface EditPreviewView extends EditorModelListener {
    RewindTrackInfo createPlayer(RewindTrackType trackType);

    EditClip findClip(String id);

    List<EditClip> getClips();

    String getClipPath(EditClip clip);

    String getStateName(EditClip clip);

    String getTitle(RewindKey rewindKey);

    void hideLoading();

    boolean isReady();

    void release();

    void selectClip(EditClip clip);

    void setEnabled(boolean enabled);

    void setPaths(String[] path);

    void setPlaying(boolean playing);

    void setTitle(String title);

    void updateProgress(float progress, String state);
}
