/*
 * Scales a TextureView so that a video of the given width and height fills the view at its own
 * aspect ratio, cropping the overflow equally on both sides of the center. The instance holds the
 * view and the video size, and run() is meant to be posted to the view's queue. run() wraps the
 * crop in trace begin/end markers and lets ExceptionFilter decide which throwables are swallowed.
 */
package app.ui;

import android.graphics.Matrix;
import android.view.TextureView;

public final class CenterCropRunnable implements Runnable {
    public final TextureView textureView;

    public final float videoHeight;

    public final float videoWidth;

    /**
     * A TextureView stretches its content to the view, so only one axis is scaled back up by the
     * ratio of the two height-to-width ratios. Example: video 1920x1080 gives videoRatio 0.5625,
     * view 1080x1920 gives viewRatio about 1.778, so scaleX is about 3.16 and scaleY stays 1.
     */
    public final void applyCenterCrop() {
        float viewWidth = textureView.getWidth();
        float viewHeight = textureView.getHeight();
        // Before layout the view reports zero size, so nothing is applied and the division by
        // viewWidth is avoided.
        if (viewWidth <= 0.0f || viewHeight <= 0.0f) {
            return;
        }
        float width = this.videoWidth;
        float height = this.videoHeight;
        float videoRatio = height / width;
        float viewRatio = viewHeight / viewWidth;
        float scaleX = 1.0f;
        float scaleY = 1.0f;
        if (viewRatio < videoRatio) {
            scaleY = videoRatio / viewRatio;
        } else if (viewRatio > videoRatio) {
            scaleX = viewRatio / videoRatio;
        } else {
            return;
        }
        if (scaleX == 1.0f && scaleY == 1.0f) {
            return;
        }
        // Scaling about the view center splits the cropped overflow evenly between the two edges.
        float pivotX = viewWidth / 2.0f;
        float pivotY = viewHeight / 2.0f;
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY, pivotX, pivotY);
        textureView.setTransform(matrix);
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("Applied center crop: video=");
        sb.append(this.videoWidth);
        sb.append('x');
        sb.append(this.videoHeight);
        sb.append(", surface=");
        sb.append(viewWidth);
        sb.append('x');
        sb.append(viewHeight);
        sb.append(", scale=");
        sb.append(scaleX);
        sb.append('x');
        sb.append(scaleY);
        ToolsLog.info(LogTag3.DEFAULT, "AutoPick-MediaPreview", StringBuilderUtils.release(sb));
    }

    @Override
    public final void run() {
        TraceLogger.begin("MediaPreviewAdapter$VideoViewHolder@b5da.applyCenterCropTransform$1");
        try {
            applyCenterCrop();
        } catch (Throwable throwable) {
            // Throwables the filter does not accept as ignorable propagate to the caller.
            if (!ExceptionFilter.shouldIgnore(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("MediaPreviewAdapter$VideoViewHolder@b5da.applyCenterCropTransform$1");
    }

    /**
     * Takes height before width, the reverse of the usual order; callers must pass them in this
     * order.
     */
    public CenterCropRunnable(float videoHeight, float videoWidth, TextureView textureView) {
        this.textureView = textureView;
        this.videoHeight = videoHeight;
        this.videoWidth = videoWidth;
    }
}
