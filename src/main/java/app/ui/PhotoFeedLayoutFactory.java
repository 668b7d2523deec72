/*
 * Builds an ImageLayoutInfo from feed layout info, the container size, four edge values, a
 * fullscreen flag and photo data.
 */
package app.ui;

import com.ss.android.ugc.aweme.ui.layout.FeedContentLayoutInfo;

public interface PhotoFeedLayoutFactory {
    ImageLayoutInfo createLayout(FeedContentLayoutInfo feedContentLayoutInfo, int containerWidth, int containerHeight, int left, int top, int right, int bottom, boolean fullscreen, FeedPhotoInfoData feedPhotoInfoData);
}
