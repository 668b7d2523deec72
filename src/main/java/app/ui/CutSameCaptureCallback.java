/*
 * Component contract that supplies the capture screen with template extra data, the selected media
 * and the max count, and lets it toggle loading, playback, record, progress and error UI.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.cutsame.CutSameVideoImageExtraData;

import java.util.List;

public interface CutSameCaptureCallback extends ComponentMarker {
    CutSameVideoImageExtraData getExtraData();
    List<TikTokMediaModel> getSelectedMedia();
    int getMaxCount();
    void hideLoading();
    void setPlaybackControls(boolean canGoBack, boolean canReset);
    void setRecordEnabled(boolean enabled);
    void setProgressVisible(boolean visible);
    /**
     * isVisible is a boxed Boolean, so its type allows null.
     */
    void showError(Boolean isVisible, String message);
}
