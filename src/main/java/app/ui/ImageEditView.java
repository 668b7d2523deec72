/*
 * Component contract for the image edit view. It covers the selected and current image index,
 * thumbnail data and views, per-item labels, item removal, and toolbar and save controls. It also
 * provides events for completion, publish and position changes, plus the loading and changed
 * states.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.Unit;

public interface ImageEditView extends ComponentMarker {
    MutableEvent<Unit> getCompleteEvent();

    int getCurrentIndex();

    MutableLiveData<Integer> getSelectedIndexData();

    List<View> getThumbnailViews();

    boolean hasChanges();

    void addItemLabel(int i, String str);

    void clearSelection();

    void clearThumbnails();

    void hideThumbnails();

    boolean isLoading();

    MutableEvent<Integer> getPositionLive();

    MutableEvent<Unit> getPublishEvent();

    void removeItemAt(int i);

    void setInteractive(boolean z);

    void updateItemLabel(int i, String str);

    void reloadData();

    void setCurrentImage(int i);

    void setItemLabel(int i, String str);

    void setSaveEnabled(boolean z);

    void setSelectedIndex(int i);

    void setThumbnailData(List<ThumbnailData> list);

    void setThumbnailViews(List<? extends View> list);

    void setToolbarVisible(boolean z);
}
