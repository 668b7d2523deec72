/*
 * A Runnable that copies the currently bound GL framebuffer into a top-down ARGB bitmap and stores
 * it in the supplied ValueBox. It must run on a thread with a current GL context.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.opengl.GLES20;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;
import com.ss.ttlivestreamer.core.opengl.GlUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class FrameBitmapReader implements Runnable {
    public final int width;
    public final int height;
    public final ValueBox result;

    public FrameBitmapReader(int width, int height, ValueBox valueBox) {
        this.width = width;
        this.height = height;
        this.result = valueBox;
    }

    @Override
    public final void run() {
        int width = this.width;
        int height = this.height;
        ValueBox bitmapRef = this.result;

        TraceLogger.begin("LyraxSurfaceRender@5e9a.getFrameBitmap$1L");
        // Four bytes per RGBA pixel, so 720x1280 needs 3,686,400 bytes.
        ByteBuffer buffer = ByteBuffer.allocateDirect(width * height * 4);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        // Waits for pending rendering, so the read sees the finished frame.
        GLES20.glFinish();
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
        GlUtil.checkAnyGLES2Error("getNextFrameBitmap");
        Bitmap originalBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // copyPixelsFromBuffer reads from the buffer's current position, so the position is reset
        // to 0 first.
        buffer.rewind();
        originalBitmap.copyPixelsFromBuffer(buffer);
        Matrix matrix = new Matrix();
        matrix.postScale(1.0f, -1.0f);

        // glReadPixels returns rows bottom-up; the flip puts the top row first.
        Bitmap flippedBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, width, height, matrix, true);
        bitmapRef.element = flippedBitmap;
        // The original is recycled only after the flipped copy exists.
        originalBitmap.recycle();

        BitmapCrashChecker.recordBitmapRecyclePoint(originalBitmap);
        TraceLogger.end("LyraxSurfaceRender@5e9a.getFrameBitmap$1L");
    }
}
