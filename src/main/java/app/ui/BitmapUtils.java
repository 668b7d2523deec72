/*
 * Static bitmap helpers: blurring through RenderScript, rendering a measured view or a drawable
 * into a new bitmap, writing a bitmap to a file, and recycling. saveBitmap relies on closeQuietly
 * in a finally block to close its stream. recycleBitmap also records the recycle point with
 * BitmapCrashChecker.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.OutputStream;

public final class BitmapUtils {
    /**
     * Returns a new ARGB_8888 bitmap of the same size, blurred with the given radius; the input
     * bitmap is read, not changed, and null input returns null. ScriptIntrinsicBlur accepts radii
     * above 0 up to 25, and setRadius throws outside that range.
     */
    public static Bitmap blur(int radius, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Context context = AppContextHolder.get().getApplicationContext();
        RenderScript renderScript = RenderScript.create(context);
        Allocation allocation = Allocation.createFromBitmap(renderScript, bitmap);
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(renderScript, allocation.getElement());
        blurScript.setInput(allocation);
        blurScript.setRadius((float) radius);
        // The output allocation takes the input's type, so its dimensions and element layout match
        // the source.
        Allocation outAllocation = Allocation.createTyped(renderScript, allocation.getType());
        blurScript.forEach(outAllocation);
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        outAllocation.copyTo(output);
        // Destroying the RenderScript context releases its resources; the blurred pixels were
        // already copied into output.
        renderScript.destroy();
        return output;
    }

    public static Bitmap viewToBitmap(View view) {
        int measuredWidth = view.getMeasuredWidth();
        int measuredHeight = view.getMeasuredHeight();
        // An unmeasured view yields null here, because createBitmap rejects a width or height of
        // 0.
        if (measuredWidth <= 0 || measuredHeight <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
        ViewDrawer.draw(new Canvas(bitmap), view);
        return bitmap;
    }

    /**
     * Swallows any Throwable from close, so cleanup in a finally block cannot replace the result
     * already chosen.
     */
    public static void closeQuietly(OutputStream outputStream) {
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (Throwable th) {
            }
        }
    }

    public static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            BitmapCrashChecker.recordBitmapRecyclePoint(bitmap);
        }
    }

    /**
     * Returns false when the bitmap is already recycled or when any exception is thrown while
     * opening, compressing or flushing. Otherwise it writes at the given quality and returns true.
     */
    public static boolean saveBitmap(int quality, Bitmap.CompressFormat compressFormat, Bitmap bitmap, File file) {
        BufferedOutputStream bufferedOutputStream = null;
        try {
            if (bitmap.isRecycled()) {
                return false;
            }
            bufferedOutputStream = new BufferedOutputStream(new FileOutput(file));
            bitmap.compress(compressFormat, quality, bufferedOutputStream);
            bufferedOutputStream.flush();
            return true;
        } catch (Exception e) {
            ViewUtils.logError(e);
            return false;
        } finally {
            // Runs on every path. On the early return the stream is still null, and closeQuietly
            // does nothing.
            closeQuietly(bufferedOutputStream);
        }
    }

    /**
     * A drawable without an intrinsic size reports -1 for width or height, which createBitmap
     * rejects.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        // Opacity -1 is PixelFormat.OPAQUE. Opaque drawables use the smaller RGB_565 config; all
        // others keep alpha with ARGB_8888.
        Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, drawable.getOpacity() != -1 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        drawable.draw(canvas);
        return bitmap;
    }
}
