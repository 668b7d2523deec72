/*
 * A pre-draw listener that sets the host view's bounds directly instead of through a layout pass.
 * It uses the container's current width and height as the available space. It always returns true,
 * so the frame is still drawn.
 */
package app.ui;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public final class LayoutSyncListener implements ViewTreeObserver.OnPreDrawListener {

    public final ViewLayoutHost host;

    public final ViewGroup container;

    public LayoutSyncListener(ViewLayoutHost viewLayoutHost, ViewGroup viewGroup) {
        this.host = viewLayoutHost;
        this.container = viewGroup;
    }

    // Resolves the view's size against the container and centers it where it fits.
    @Override
    public final boolean onPreDraw() {
        int measuredWidth = this.host.view.getWidth();
        int measuredHeight = this.host.view.getHeight();
        int layoutWidth = this.host.view.getLayoutParams().width;
        int layoutHeight = this.host.view.getLayoutParams().height;
        int measuredWidth2 = this.container.getWidth();
        int measuredHeight2 = this.container.getHeight();
        // -1 is MATCH_PARENT and takes the container size. -2 is WRAP_CONTENT and keeps the view's
        // current size. Any other value is an exact pixel size.
        if (layoutWidth == -1) {
            measuredWidth = measuredWidth2;
        } else if (layoutWidth != -2) {
            measuredWidth = layoutWidth;
        }
        if (layoutHeight == -1) {
            measuredHeight = measuredHeight2;
        } else if (layoutHeight != -2) {
            measuredHeight = layoutHeight;
        }
        this.host.view.getLeft();
        this.host.view.getRight();
        this.host.view.getTop();
        this.host.view.getBottom();
        int top = 0;
        // For example, a 300-wide view in a 1080-wide container gets left 390 and right 690. A
        // view wider than the container spans from 0 to the container width.
        int left = measuredWidth > measuredWidth2 ? 0 : (measuredWidth2 - measuredWidth) / 2;
        // The same rule applies vertically: a view taller than the container keeps top 0 and gets
        // the container height as its bottom.
        if (measuredHeight <= measuredHeight2) {
            top = (measuredHeight2 - measuredHeight) / 2;
            measuredHeight2 = top + measuredHeight;
        }
        this.host.view.setLeftTopRightBottom(left, top, measuredWidth > measuredWidth2 ? measuredWidth2 : left + measuredWidth, measuredHeight2);
        return true;
    }
}
