/*
 * Contract for a photo layout host: reads photo state, page rectangles by index, content layout
 * info, and accepts current-index updates.
 */
package app.ui;

import android.graphics.Rect;

import com.ss.android.ugc.aweme.ui.layout.FeedContentLayoutInfo;

import kotlin.Pair;

public interface PhotoLayoutHost {
    FeedInteractionAreaInfo getPhotoState();

    void setCurrentIndex(Integer index);

    Pair<Integer, Rect> getPageRect(int index);

    FeedContentLayoutInfo getContentLayoutInfo();
}
