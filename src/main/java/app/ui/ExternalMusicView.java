/*
 * View contract paired with ExternalMusicPresenter, identified by a view tag and called back when
 * an external music entry is selected or removed.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.model.ExternalMusicInfo;

public interface ExternalMusicView extends PresenterView<ExternalMusicPresenter> {
    @Override
    String getViewTag();

    void onExternalMusicRemoved(ExternalMusicInfo externalMusicInfo);

    void onExternalMusicSelected(ExternalMusicInfo externalMusicInfo);
}
