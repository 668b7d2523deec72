/*
 * The operations the noticeboard editor's view exposes: preview start, surface access and refresh,
 * track items, translated text updates, a player listener, and release.
 */
package app.ui;

import android.content.Context;
import android.view.SurfaceView;

import java.util.List;

public interface NoticeboardEditorView {
    Context getContext4();

    void startPreview();

    List<TextStickerViewModel> getTrackItems();

    void updateTranslatedTexts(List<TextItem17> textList, List<TextItem17> translatedTexts);

    void setPlayerListener(SaveAction playerListener);

    void release();

    void refreshSurface();

    SurfaceView getSurfaceView();
}
