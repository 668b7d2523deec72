/*
 * Supplies a layout offset and controls a loading slider for a VideoModeContainer. getSize takes a
 * vertical offset from the top of the host's banner container. When that container is absent, the
 * offset is 44dp plus the status bar height. Another 62dp is added while the cached
 * PreviewBannerWidget is showing. The offset is paired with the host's weak Y value. The remaining
 * methods forward to the host's liveLoadingContainer and do nothing when it is null.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.broadcast.preview.widget.revision.PreviewBannerWidget;
import com.bytedance.android.widget.Widget;

import kotlin.Pair;

public final class BannerOffsetProvider implements LayoutSizeController {
    public final VideoModeContainer host;

    @Override
    public final Pair<Integer, Integer> getSize() {
        Widget cachedWidget = PreviewWidgetRegistry.getCachedWidget(KotlinClasses.getOrCreate(PreviewBannerWidget.class));
        boolean z = true;
        // The banner counts as showing only when a cached widget exists and reports isShowing; a
        // missing widget is treated as hidden.
        if (cachedWidget == null || !cachedWidget.isShowing()) {
            z = false;
        }
        int statusBarHeight;
        if (z) {
            View bannerView = this.host.bannerContainer;
            int top;
            if (bannerView != null) {
                top = bannerView.getTop();
            } else {
                int statusBarHeight2 = (int) DisplayUtils.dpToPx(44.0f);
                statusBarHeight = DisplayUtils.getStatusBarHeight();
                top = statusBarHeight2 + statusBarHeight;
            }
            // Example: if the banner container's top is 300 px and 62dp converts to 186 px, the
            // first value of the pair is 486 px.
            statusBarHeight = top + ((int) DisplayUtils.dpToPx(62.0f));
        } else {
            View bannerView = this.host.bannerContainer;
            if (bannerView != null) {
                statusBarHeight = bannerView.getTop();
            } else {
                statusBarHeight = (int) DisplayUtils.dpToPx(44.0f);
                statusBarHeight += DisplayUtils.getStatusBarHeight();
            }
        }
        return new Pair(Integer.valueOf(statusBarHeight), Integer.valueOf(this.host.getWeakY()));
    }

    @Override
    public final void hide() {
        ExposureSlideView exposureSlideView = this.host.liveLoadingContainer;
        if (exposureSlideView != null) {
            exposureSlideView.hide();
        }
    }

    @Override
    public final void setVisible(boolean z) {
        ExposureSlideView exposureSlideView;
        if (z) {
            exposureSlideView = this.host.liveLoadingContainer;
            if (exposureSlideView != null) {
                exposureSlideView.show();
                return;
            }
            return;
        }
        exposureSlideView = this.host.liveLoadingContainer;
        if (exposureSlideView != null) {
            exposureSlideView.scheduleShow();
        }
    }

    @Override
    public final void setProgress(int i) {
        ExposureSlideView exposureSlideView = this.host.liveLoadingContainer;
        if (exposureSlideView != null) {
            VerticalSeekBar verticalSeekBar = exposureSlideView.seekBar;
            if (verticalSeekBar != null) {
                verticalSeekBar.addProgress(i);
            }
        }
    }

    public BannerOffsetProvider(VideoModeContainer videoModeContainer) {
        this.host = videoModeContainer;
    }
}
