/*
 * Declares the view contract of the photo mode editing screen. It extends VideoPublishEditView
 * with methods to set, insert, remove, replace and update the image list by index, to move between
 * pages, and to control loading, progress, music and playback. Observable state is exposed as
 * LiveData for playing, loading, finishing and page changes, and as mutable LiveData for edit,
 * preview and swipe switches and a pending task. It also gives access to the shared
 * PhotoModeEditState and to each page as a PhotoModeItem.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.als.LiveEvent;
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;

import dmt.av.video.VEPreviewMusicParams;

import java.util.List;

import kotlin.Unit;

public interface PhotoModeView extends VideoPublishEditView {
    void setImages(List<SingleImageData> images);

    /**
     * Same as setImages, with a flag for whether to refresh.
     */
    void setImagesAndRefresh(List<SingleImageData> images, boolean refresh);

    /**
     * Supplies a per-image stage list alongside the images.
     */
    void setImagesWithStages(List<SingleImageData> images, List<Integer> stages);

    void insertImage(int index, SingleImageData image);

    void removeImage(int index);

    void replaceImage(int index, SingleImageData image);

    void updateImage(int index, SingleImageData image);

    void setVisible(boolean visible);

    void selectPage(int index);

    int getCurrentPosition();

    void setEditable(boolean editable);

    void setMusicParams(VEPreviewMusicParams params);

    void showLoading();

    void hideLoading();

    /**
     * Progress is given as a current count out of a total.
     */
    void updateProgress(int current, int total);

    void resetPreview();

    void releasePlayer();

    void setPresenter(MusicPlayer presenter);

    MusicPlayer getPresenter();

    void setPlaying(boolean playing);

    LiveData<Boolean> getPlayingState();

    LiveData<Boolean> getLoadingState2();

    LiveData<Unit> getFinishEvent();

    LiveData<Integer> getPageChange();

    LiveEvent<Unit> getEventBus();

    MutableLiveData<Boolean> getEditEnabled();

    MutableLiveData<Boolean> getPreviewEnabled();

    MutableLiveData<Runnable> getPendingTask();

    MutableLiveData<Boolean> getSwipeEnabled();

    PhotoModeEditState getEditState();

    FrameLayout getContainer();

    /**
     * Each page is returned as a PhotoModeItem, whose onItemUpdated can be called after that
     * page's data changes.
     */
    PhotoModeItem getItem(int index);

    boolean isReady();

    View getRootView();
}
