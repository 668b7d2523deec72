package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.FrameLayout;

/**
 * A FrameLayout that clips its children to have only flat top.
 */
public final class ImageHeightClipLayout extends FrameLayout {
    public final Path clipPath = new Path();
    public float imageHeight;

    /**
     * Construct an ImageHeightClipLayout.
     *
     * @param context The context to use.
     */
    public ImageHeightClipLayout(Context context) {
        super(context, null, 0);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // Balanced by restore below, so the clip never outlives this call.
        canvas.save();

        // With zero size or zero imageHeight, nothing is clipped and children draw normally.
        if (getHeight() > 0 && getWidth() > 0 && imageHeight > 0) {
            // Compute the vertical offset needed to center the image
            float verticalOffset = (getHeight() - imageHeight) / 2;

            // Create the clipping path
            clipPath.reset();
            // The outline has a flat full-width top and rounded corners of radius imageHeight/2 at
            // the image's lower edge. Example: height 100 and imageHeight 60 give verticalOffset
            // 20 and clip everything below y=80.
            clipPath.moveTo(0, 0);
            clipPath.lineTo(0, getHeight() / 2f);

            RectF arcRect = new RectF();
            arcRect.left = 0;
            arcRect.right = imageHeight;
            arcRect.top = verticalOffset;
            arcRect.bottom = verticalOffset + imageHeight;
            // Arc angles start at the right and grow clockwise, so sweeping from 180 to 90 runs
            // from the left middle to the bottom of arcRect.
            clipPath.arcTo(arcRect, 180f, -90f);

            // Draw the right curve
            clipPath.lineTo(getWidth() - imageHeight / 2, verticalOffset + imageHeight);
            RectF rightArcRect = new RectF();
            rightArcRect.left = getWidth() - imageHeight;
            rightArcRect.right = getWidth();
            rightArcRect.top = verticalOffset;
            rightArcRect.bottom = verticalOffset + imageHeight;
            clipPath.arcTo(rightArcRect, 90f, -90f);

            clipPath.lineTo(getWidth(), 0);
            clipPath.close();

            // Apply the clipping
            canvas.clipPath(clipPath);
        }

        // Draw the children (and background) onto the clipped canvas.
        super.dispatchDraw(canvas);

        canvas.restore();
    }

    /**
     * Sets the height of the image.
     *
     * @param imageHeight The height of the image.
     */
    public final void setImageHeight(float imageHeight) {
        this.imageHeight = imageHeight;
        // invalidate so the new height reshapes the clip on the next draw.
        invalidate();
    }
}
