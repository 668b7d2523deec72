/*
 * Component contract for layout media. It builds LayoutItemMedia from a bitmap, a chosen
 * MediaModel or a file path. It exposes the current item list, the configuration as a
 * RecordSegmentList, layout paths and a pair of size strings. It also lets callers select or set
 * an item index and set or update two boolean flags.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.gamora.recorder.layout.model.LayoutItemMedia;

import java.util.List;

import kotlin.Pair;

public interface LayoutMediaApi extends ApiComponent {
    LayoutItemMedia createLayoutItemFromBitmap(Bitmap bitmap);

    LayoutItemMedia createLayoutItemFromMedia(MediaModel mediaModel);

    LayoutItemMedia createLayoutItemFromPath(String path);

    String getCurrentLayoutPath();

    RecordSegmentList getLayoutConfig();

    List<LayoutItemMedia> getLayoutItemList();

    Pair<String, String> getLayoutSizePair();

    String getLayoutPath(boolean isLayoutVideo);

    LayoutItemMedia selectLayoutItem(int index);

    void setLayoutFlags(boolean isRecording, boolean isLayoutVideo);

    void setLayoutIndex(int index);

    void updateLayoutFlags(boolean isLayoutVideo, boolean isExportedLayoutVideo);
}
