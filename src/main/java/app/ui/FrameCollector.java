/*
 * Collects decoded frames for a QuickGridController. Each call turns a non-null buffer into an
 * ARGB_8888 bitmap and appends it to the shared list. It then passes the whole list to
 * onBitmapsLoaded and returns true.
 */
package app.ui;

import android.graphics.Bitmap;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class FrameCollector implements FrameProcessor2 {
    public final QuickGridController callback;
    public final ArrayList<Bitmap> frames;

    public FrameCollector(QuickGridController quickGridController, ArrayList<Bitmap> arrayList) {
        this.callback = quickGridController;
        this.frames = arrayList;
    }

    @Override
    public final boolean processFrame(ByteBuffer byteBuffer, int i, int i2, int i3) {
        if (byteBuffer != null) {
            ArrayList<Bitmap> arrayList = this.frames;
            Bitmap createBitmap = Bitmap.createBitmap(i, i2, Bitmap.Config.ARGB_8888);
            // Rewinding to position 0 makes the copy start at the first byte; the buffer must hold
            // width × height × 4 bytes, for example 20000 for 100 by 50.
            createBitmap.copyPixelsFromBuffer(((Buffer) byteBuffer).position(0));
            arrayList.add(createBitmap);
        }
        // The controller is notified on every call, including when the buffer was null and nothing
        // was added.
        this.callback.onBitmapsLoaded(this.frames);
        return true;
    }
}
