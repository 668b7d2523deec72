/*
 * Adds one blurred image strip to a container. The strip spans the full width at a fixed height
 * and is pinned to either the top or the bottom edge. run wraps the work in trace markers and lets
 * ExceptionGuard decide whether a failure is swallowed or rethrown. Each strip is tagged with the
 * name of its edge.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class BlurViewUpdateRunnable implements Runnable {
    public final AdaptionBlurBackground background;
    public final Bitmap blurBitmap;
    public final int blurHeight;
    public final ViewGroup container;
    public final boolean isTopBlur;

    public BlurViewUpdateRunnable(boolean z, AdaptionBlurBackground adaptionBlurBackground, int i, Bitmap bitmap, ViewGroup viewGroup) {
        this.isTopBlur = z;
        this.background = adaptionBlurBackground;
        this.blurHeight = i;
        this.blurBitmap = bitmap;
        this.container = viewGroup;
    }

    public final void addBlurView() {
        ImageView imageView;
        if (this.isTopBlur) {
            AdaptionBlurBackground adaptionBlurBackground = this.background;
            int i = this.blurHeight;
            imageView = new ImageView(adaptionBlurBackground.context);
            // -1 is MATCH_PARENT for the width. The height is the given blur height in pixels.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, i);
            // top | center horizontal
            layoutParams.gravity = 49;
            ViewUtils.setLayoutParams(imageView, layoutParams);
            imageView.setTag("blur_top_view");
        } else {
            AdaptionBlurBackground adaptionBlurBackground2 = this.background;
            int i2 = this.blurHeight;
            imageView = new ImageView(adaptionBlurBackground2.context);
            FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-1, i2);
            // bottom | center horizontal
            layoutParams2.gravity = 81;
            ViewUtils.setLayoutParams(imageView, layoutParams2);
            imageView.setTag("blur_bottom_view");
        }
        Context context = this.background.context;
        // Resources come from the background's context when it has one; otherwise null is passed.
        imageView.setImageDrawable(new BitmapDrawable(context != null ? context.getResources() : null, this.blurBitmap));
        // CENTER_CROP fills the strip and crops whatever part of the bitmap overflows, instead of
        // stretching it.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Each run adds a new strip. Strips added earlier are not removed here.
        this.container.addView(imageView);
    }

    @Override
    public final void run() {
        TraceLogger.begin("BlurProcessor@b2c2.updateBlurViewOnMainThread$1");
        try {
            addBlurView();
        } catch (Throwable e) {
            // A suppressed throwable is dropped and the end marker still runs. Any other throwable
            // propagates and skips the end marker.
            if (!ExceptionGuard.shouldSuppress(e)) {
                throw e;
            }
        }
        TraceLogger.end("BlurProcessor@b2c2.updateBlurViewOnMainThread$1");
    }
}
