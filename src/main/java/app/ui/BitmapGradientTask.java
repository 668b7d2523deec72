/*
 * Picks a main color from a rendered icon and paints two backgrounds with it. When run, it draws
 * the icon view into an off-screen ARGB bitmap of the given size and asks FlyMainColor for a color
 * over the whole bitmap. With a color, the gradient view gets a fade from that color at the bottom
 * to transparent at the top. The background view gets a solid fill of it with rounded bottom
 * corners. Throwables from this work are passed to a filter, which decides whether to swallow them
 * or rethrow them.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.bytedance.fly_main_color.FlyMainColor;
import com.bytedance.tux.icon.TuxIconView;

public final class BitmapGradientTask implements Runnable {
    /**
     * Set once in the constructor. gradientView and backgroundView may be null and are then
     * skipped, but contextView must be non-null because its context is read.
     */
    public final TuxIconView anchorView;
    public final int width;
    public final int height;
    public final TuxIconView iconView;
    public final View contextView;
    public final View gradientView;
    public final View backgroundView;

    public BitmapGradientTask(TuxIconView anchor, int width, int height, TuxIconView icon, View contextSource, View gradientTarget, View backgroundTarget) {
        this.anchorView = anchor;
        this.width = width;
        this.height = height;
        this.iconView = icon;
        this.contextView = contextSource;
        this.gradientView = gradientTarget;
        this.backgroundView = backgroundTarget;
    }

    public final void applyMainColor() {
        // Bitmap.createBitmap throws if width or height is zero or negative. That throwable then
        // reaches the filter in run.
        final Bitmap capturedBitmap = Bitmap.createBitmap(
                this.width,
                this.height,
                Bitmap.Config.ARGB_8888
        );
        final Canvas canvas = new Canvas(capturedBitmap);
        // The icon draws from the bitmap's origin, and anything beyond width by height is clipped.
        this.iconView.draw(canvas);

        final BitmapSource colorSource = new BitmapSource(
                capturedBitmap,
                new Rect(0, 0, capturedBitmap.getWidth(), capturedBitmap.getHeight())
        );

        // A null result means no color was found, and then neither view is changed.
        final Integer dominantColor = FlyMainColor.LIZ.LIZ(colorSource).LIZIZ();
        if (dominantColor != null) {
            final int colorValue = dominantColor;
            // The second stop, 0, is fully transparent. With BOTTOM_TOP the chosen color sits at
            // the bottom and fades out toward the top.
            final int[] gradientColors = new int[]{colorValue, 0};
            GradientDrawable gradientDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.BOTTOM_TOP,
                    gradientColors
            );

            final View localGradientView = this.gradientView;
            if (localGradientView != null) {
                localGradientView.setBackground(gradientDrawable);
            }

            GradientDrawableBuilder builder = new GradientDrawableBuilder();
            // Only the two bottom corners are rounded, by 20dp converted to pixels.
            builder.bottomRightRadius = DpConverter.dpToPx(20);
            builder.bottomLeftRadius = DpConverter.dpToPx(20);
            builder.defaultColor = colorValue;

            Context localContext = this.contextView.getContext();
            Drawable roundedDrawable = builder.build(localContext);

            final View localBackgroundView = this.backgroundView;
            if (localBackgroundView != null) {
                localBackgroundView.setBackground(roundedDrawable);
            }
        }
    }

    @Override
    public final void run() {
        // The same label is used for begin and end. applyMainColor's throwable is dropped only
        // when the filter says to suppress it, and otherwise it propagates.
        TraceLogger.begin("VideoRowCell@1f90.bindVideo$3$onLoadSuccess$$inlined$doOnPreDraw$1");
        try {
            applyMainColor();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.shouldSuppress(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("VideoRowCell@1f90.bindVideo$3$onLoadSuccess$$inlined$doOnPreDraw$1");
    }
}
