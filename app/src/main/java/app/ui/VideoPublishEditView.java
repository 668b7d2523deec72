package app.ui;

import android.graphics.Bitmap;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.effect.EffectPointModel;

import java.util.List;

/**
 * The edit page's preview, as its components find it in the page's DiContainer: its playing,
 * mute and replay state, the effects placed on the video, its panels and its placeholder image.
 */
public interface VideoPublishEditView {
    LiveData<Boolean> getPlayingLiveData();

    MutableLiveData<Boolean> getMuteLiveData();

    MutableLiveData<Object> getReplayLiveData();

    /** The preview's status (loading, playing, exporting ...) as it changes. */
    LiveData<Object> statusLiveData();

    /** The edit session as it changes. */
    LiveData<Object> getSessionData();

    /** Each update of the preview. */
    LiveData<Object> previewUpdates();

    List<EffectPointModel> getEffectPoints();

    View getPanelView();

    /** Shows or hides the preview's four panels. */
    void updatePanelVisibility(boolean first, boolean second, boolean third, boolean fourth);

    /** Scales the preview and places it at x, y. */
    void setAdjustValues(float scale, int x, int y);

    void pausePreview();

    void setEnableAudio(boolean enable);

    boolean isExporting();

    void onExit();

    void backPressed();

    MutableLiveData<Bitmap> placeholderBitmap();

    MutableLiveData<Boolean> placeholderVisible();
}
