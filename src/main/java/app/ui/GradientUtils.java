/*
 * Builds gradient visuals from theme colors. applyGradientBackground fills a view with an oval
 * gradient whose four colors come from getThemeColors, which resolves each attribute through
 * getThemeColor. applyGradientMask draws an ImageView's drawable into a bitmap and recolors its
 * painted pixels with a linear gradient. If the view has no size or no drawable yet, it posts a
 * DeferredViewRunnable carrying attemptCount and stops scheduling once that count reaches 3.
 */
package app.ui;

import app.task.DeferredViewRunnable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.tiktok.lite.R;

public final class GradientUtils {
    public static final int DEFAULT_INDEX = 0;

    public static void applyGradientBackground(View view) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setColors(getThemeColors(view.getContext()));
        gradientDrawable.setOrientation(GradientDrawable.Orientation.TR_BL);
        view.setBackground(gradientDrawable);
    }

    /**
     * A width or height of 0 or less falls back to the view's current size, which is still 0
     * before the first layout.
     */
    public static void applyGradientMask(ImageView imageView, int[] colors, float[] offsets, float startX, float endX, float startY, float endY, int attemptCount, int width, int height) {
        if (width <= 0) {
            width = imageView.getWidth();
        }
        if (height <= 0) {
            height = imageView.getHeight();
        }

        // Work goes ahead only when both sizes are non-zero and the view has a drawable that
        // mutate() returns.
        if (width != 0 && height != 0) {
            Drawable drawable = imageView.getDrawable();
            if (drawable != null && drawable.mutate() != null) {
                Drawable current = imageView.getDrawable();
                if (current != null) {
                    Drawable mutate = current.mutate();
                    if (mutate != null) {
                        Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(createBitmap);
                        // The mutated copy is sized to the bitmap and drawn into it, so the
                        // drawable is scaled to fill width by height.
                        mutate.setBounds(0, 0, width, height);
                        mutate.draw(canvas);
                        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        float gradientWidth = width;
                        float gradientHeight = height;
                        // The start and end points are fractions of the size: with width 200,
                        // startX 0 and endX 1, the gradient runs from x 0 to x 200, and CLAMP
                        // repeats the edge colors beyond those points.
                        LinearGradient createLinearGradient = new LinearGradient(startX * gradientWidth, startY * gradientHeight, endX * gradientWidth, endY * gradientHeight, colors, offsets, Shader.TileMode.CLAMP);
                        paint.setShader(createLinearGradient);
                        // SRC_IN keeps the gradient only where the bitmap already has alpha, so
                        // the drawable's shape is filled with the gradient.
                        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                        canvas.drawRect(0.0f, 0.0f, gradientWidth, gradientHeight, paint);
                        imageView.setImageBitmap(createBitmap);
                    }
                }
                // Once a drawable exists, the method returns here and never schedules a retry,
                // even when mutate() gave null.
                return;
            }
        }
        // Not measured or no drawable yet: try again after the view is laid out, up to three times
        if (attemptCount < 3) {
            // Posting to the view queues the retry behind the work already pending on the view,
            // such as layout.
            HandlerHook.viewPost(imageView, new DeferredViewRunnable(imageView, colors, offsets, startX, endX, startY, endY, attemptCount, 1));
        }
    }

    public static int[] getThemeColors(Context context) {
        // The first two entries resolve the same attribute, so the gradient opens with one color
        // repeated.
        return new int[]{getThemeColor(R.attr.cd, context), getThemeColor(R.attr.cd, context), getThemeColor(R.attr.cb, context), getThemeColor(R.attr.cp, context)};
    }

    public static int getThemeColor(int attr, Context context) {
        Integer themeAttrValue = ThemeAttrResolver2.getThemeAttrValue(attr, context);
        // An attribute that does not resolve yields 0, which is fully transparent.
        return themeAttrValue != null ? themeAttrValue.intValue() : 0;
    }
}
