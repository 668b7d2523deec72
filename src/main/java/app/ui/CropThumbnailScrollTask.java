/*
 * Runnable that scrolls a thumbnail RecyclerView to a fixed position. With smoothScroll set it
 * animates there; otherwise it jumps so the item's start sits at a centering offset. run wraps the
 * scroll in trace begin/end markers and rethrows any throwable that the exception guard does not
 * report as handled.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class CropThumbnailScrollTask implements Runnable {
    public final boolean smoothScroll;
    public final RecyclerView recyclerView;
    public final int position;
    public final ImageAlbumFragment scene;

    public CropThumbnailScrollTask(boolean smoothScroll, RecyclerView recyclerView, int position, ImageAlbumFragment imageAlbumFragment) {
        this.smoothScroll = smoothScroll;
        this.recyclerView = recyclerView;
        this.position = position;
        this.scene = imageAlbumFragment;
    }

    public final void doScroll() {
        if (this.smoothScroll) {
            this.recyclerView.smoothScrollToPosition(this.position);
            return;
        }
        // Example: a 1080 px screen with thumbSize 120 gives offset (1080 - 120) / 2 = 480, so the
        // item starts 480 px from the left edge.
        int screenWidth = DisplayMetricsUtils.getScreenWidth(this.scene.requireSceneContext());
        int spacing = ThumbnailEditAdapter.thumbSpacing;
        // Offset that centers the thumbnail on screen
        int offset = (screenWidth - ThumbnailEditAdapter.thumbSize) / 2;
        // The layout manager is cast to LinearLayoutManager, so any other layout manager throws
        // ClassCastException here.
        this.recyclerView.scrollToPosition(this.position);
        ((LinearLayoutManager) this.recyclerView.getLayoutManager()).scrollToPositionWithOffset(this.position, offset);
    }

    @Override
    public final void run() {
        TraceLogger.begin("CropThumbnailScene@477d.scrollToPosition$1");
        try {
            doScroll();
        } catch (Throwable th) {
            if (!ExceptionGuard.isHandled(th)) {
                throw th;
            }
        }
        // This end marker runs only when the scroll completes or its throwable is handled; a
        // rethrown throwable skips it.
        TraceLogger.end("CropThumbnailScene@477d.scrollToPosition$1");
    }
}
