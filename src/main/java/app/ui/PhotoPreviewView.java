/*
 * Declares the host a photo preview works with: playback state, the preview view and page config,
 * selection and index changes, tap, scale and progress callbacks, and dismiss and exit.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChoosePhotoPreviewPageConfig;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;

public interface PhotoPreviewView {
    void dismiss();

    MediaThumbAdapter getEditorPage();

    boolean isPlaying();

    View getPreviewView();

    void onProgressChanged(float progress);

    ChoosePhotoPreviewPageConfig getPageConfig();

    void showControls();

    PreviewMobContext getPreviewInfo();

    void onMediaSelected(TikTokMediaModel tikTokMediaModel);

    void onScaleUpdate();

    void onTapFeedback();

    void onExit();

    void onScaleBegin();

    void setCurrentIndex(int index);
}
