/*
 * Adapts a BitmapResultCallback to a Kotlin two-argument function, turning the int status into a
 * Boolean.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FrameCaptureCallback implements BitmapResultCallback
{
    public final Function2<Boolean, Bitmap, Unit> callback;
    
    @Override
    public final void onFrame(final int n, final Bitmap bitmap) {
        // Only status 0 counts as success: 0 gives (true, bitmap) and any other value, such as -1,
        // gives (false, bitmap).
        this.callback.invoke(n == 0, bitmap);
    }
    
    public FrameCaptureCallback(final Function2<? super Boolean, ? super Bitmap, Unit> callback) {
        this.callback = (Function2<Boolean, Bitmap, Unit>)callback;
    }
}
