/*
 * View component contract for media editing: it attaches into a FrameLayout, receives edited media
 * lists, handles album picker clicks, and opens a picker fragment with a video player callback.
 */
package app.ui;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.bytedance.effectcreatormobile.ckeapi.api.album.EditMedia;

import java.util.List;

public interface MediaEditCallback extends ViewComponent {
    void attachView(FrameLayout view, ViewGroup.LayoutParams layoutParams);

    void onMediaEdited(List<EditMedia> editMediaList);

    void onPickerClick(AlbumPickerClickEvent albumPickerClickEvent);

    void openPicker(AlbumPickerConfig pickerConfig, Fragment pickerFragment, VideoPlayerCallback videoPlayerCallback);
}
