/*
 * View contract with attach and detach hooks, loading, panel and error display calls, and text
 * setters. It also has per-id selection and a music info call taking a MusicModel and two strings.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

public interface MusicPanelView3 {
    void onDetach();

    void showMessage(String message);

    void enableControls();

    void showLoading();

    void setTitle(String title);

    void hideLoading();

    void showHint(String hint);

    void setSelectedItem(String musicId, boolean isSelected);

    void showMusicInfo(MusicModel item, String source, String from);

    void showError();

    void showPanel();

    void hidePanel();

    void reset();

    void refresh();

    void onAttach();
}
