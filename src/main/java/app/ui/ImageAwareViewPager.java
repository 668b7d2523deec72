/*
 * Overrides ViewPager's child scroll test so a zoomable image can take a horizontal drag before
 * the pager turns the page. It maps the image's bitmap rectangle to screen space and compares it
 * with the view's visible bounds. The child counts as scrollable while the image edge in the drag
 * direction is more than one pixel away.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that lets a zoomed image keep a horizontal drag until the image edge is reached.
 */
public class ImageAwareViewPager extends ViewPager {
    public ImageAwareViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        if (v instanceof ZoomableMarker) {
            ZoomImageView imageView = (ZoomImageView) v;
            RectF rect = imageView.getBitmapRect();
            imageView.mapRect(rect, imageView.displayRect);
            Rect contentRect = new Rect();
            imageView.getGlobalVisibleRect(contentRect);
            if (rect != null) {
                // A negative dx checks the right edge: with rect.right at 1200, contentRect.right
                // at 1080 and dx of -20, the gap of 120 exceeds 1, so the image pans instead of
                // paging.
                if (rect.right >= contentRect.right && dx < 0) {
                    if (Math.abs(rect.right - contentRect.right) > 1f) {
                        return true;
                    }
                } else if (dx > 0 && Math.abs(rect.left - imageView.displayRect.left) > 1f) {
                    return true;
                }
            }
            return super.canScroll(v, checkV, dx, x, y);

        } else {
            return super.canScroll(v, checkV, dx, x, y);
        }
    }
}
