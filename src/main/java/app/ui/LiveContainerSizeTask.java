/*
 * A Runnable that sizes a LivePreviewSizer's preview view inside the container for a given media
 * size and records that size on the sizer. The work runs between PerfMonitor begin and end marks.
 * A thrown error is rethrown unless ExceptionFilter says to ignore it.
 */
package app.ui;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import kotlin.Pair;

// 设置 Live View 和容器的尺寸
public final class LiveContainerSizeTask implements Runnable {
    public final ViewGroup container;
    public final LivePreviewSizer preview;
    public final int mediaWidth;
    public final int mediaHeight;

    public LiveContainerSizeTask(ViewGroup viewGroup, LivePreviewSizer previewSizer, int lastWidth, int lastHeight) {
        this.container = viewGroup;
        this.preview = previewSizer;
        this.mediaWidth = lastWidth;
        this.mediaHeight = lastHeight;
    }

    @Override
    public void run() {
        PerfMonitor.begin("VideoContainerManager@6ba7.adjustLiveContainerSize$1");
        try {
            adjustSize();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        PerfMonitor.end("VideoContainerManager@6ba7.adjustLiveContainerSize$1");
    }

    public void adjustSize() {
        int vw = this.container.getWidth();
        int vh = this.container.getHeight();
        // The container is not measured yet, so the preview falls back to -1 x -1 (MATCH_PARENT).
        // Returning here leaves lastWidth and lastHeight at their old values.
        if (vw <= 0 || vh <= 0) {
            ViewSizeHelper.setLayoutSize(-1, -1, this.preview.previewView);
            return;
        }
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) this.preview.previewView.getLayoutParams();
        // Wider-than-tall media fills the width and keeps its aspect ratio. For example, a
        // 1080x1920 container and 1280x720 media give a ratio of 0.84375 and a height of 607.
        // Because mediaWidth must be positive here, the division is never by zero.
        if (mediaWidth > mediaHeight) {
            lp.topMargin = ((Number) this.preview.topMarginLazy.getValue()).intValue();
            float ratio = (float) vw / (float) mediaWidth;
            int height = (int) (((float) mediaHeight) * ratio);
            lp.width = vw;
            lp.height = height;
            // 49 is TOP | CENTER_HORIZONTAL, so the preview hangs below the lazy top margin.
            lp.gravity = 49;
        } else {
            lp.topMargin = 0;
            // Square or taller media is fitted within the container by fitWithin, with no top
            // margin and centered gravity (17).
            Pair<Integer, Integer> size = ViewSizeUtils.fitWithin(mediaWidth, mediaHeight, vw, vh);
            lp.width = ((Number) size.getFirst()).intValue();
            lp.height = ((Number) size.getSecond()).intValue();
            lp.gravity = 17;
        }
        ViewUtils5.updateLayoutParams(this.preview.previewView, lp);
        LivePreviewSizer previewSizer = this.preview;
        previewSizer.lastWidth = mediaWidth;
        previewSizer.lastHeight = mediaHeight;
    }
}
