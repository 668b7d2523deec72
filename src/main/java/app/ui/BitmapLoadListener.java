/*
 * Turns a loaded bitmap into an inline drawable span and passes it to a function supplied by the
 * caller. The constructor stores the target size, the offsets, the context and that function. Only
 * onBitmapLoaded does any work. Progress, cancel and failure events are ignored, so the function
 * is never called unless a non-null bitmap arrives.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BitmapLoadListener implements BitmapCallback12 {
    public final Function1<AlignedDrawableSpan, Unit> callback;
    public final Context context;
    public final int height;
    public final int offsetX;
    public final int offsetY;
    public final int width;

    @Override
    public final void onProgress(float f) {
    }

    @Override
    public final void onCanceled() {
    }

    @Override
    public final void onFailed(Throwable th) {
    }

    /**
     * Argument order differs from field order: the first two ints are width and height, and the
     * next two are the x and y offsets.
     */
    public BitmapLoadListener(int i, int i2, int i3, int i4, Context context, Function1 function1) {
        this.callback = function1;
        this.width = i;
        this.height = i2;
        this.context = context;
        this.offsetX = i3;
        this.offsetY = i4;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        Bitmap bitmap2 = bitmap;
        // A null bitmap is dropped silently, and the callback receives nothing.
        if (bitmap2 != null) {
            Function1<AlignedDrawableSpan, Unit> function1 = this.callback;
            int i = this.width;
            int i2 = this.height;
            Context context = this.context;
            int i3 = this.offsetX;
            int i4 = this.offsetY;
            BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap2);
            // The bounds fix the drawn size whatever the bitmap's own pixel size is. For example,
            // width 48 and height 24 draw the bitmap scaled into a 48x24 rectangle at the origin.
            bitmapDrawable.setBounds(0, 0, i, i2);
            AlignedDrawableSpan alignedDrawableSpan = new AlignedDrawableSpan(bitmapDrawable, 2);
            // The stored offsets are applied together with a padding value computed from the
            // context before the span is handed to the callback.
            alignedDrawableSpan.setOffset(i3, i4, RtlUtils4.getDefaultPadding(context));
            function1.invoke(alignedDrawableSpan);
        }
    }
}
