/*
 * Hooks a music panel calls to check whether it may show or select, and to report view binding,
 * selection and position-based state.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

public interface MusicPanelCallback {
    boolean canSelect();

    boolean canShow();

    void bindView(int position, View view);

    void onMusicSelected(MusicModel musicModel, int position);

    void onStateChanged(int position);

    void onStop(int position);

    void onStart(int position);
}
