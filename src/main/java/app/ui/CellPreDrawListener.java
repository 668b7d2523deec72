/*
 * One-shot pre-draw hook: on the first pre-draw pass it reports the cell's surface as available
 * with a zero width and height, then unregisters itself from the container's tree observer.
 */
package app.ui;

import android.view.ViewTreeObserver;

import com.ss.android.ugc.aweme.feed.adapter.VideoViewCell;

public final class CellPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final VideoViewCell cell;
    public final ViewComponent50 container;

    @Override
    public final boolean onPreDraw() {
        this.cell.onSurfaceAvailable(0, 0);
        ViewUtils5.removeOnPreDrawListener(this.container.getViewTreeObserver(), this);
        // Returning true lets the pending frame draw.
        return true;
    }

    public CellPreDrawListener(VideoViewCell videoViewCell, ViewComponent50 container) {
        this.cell = videoViewCell;
        this.container = container;
    }
}
