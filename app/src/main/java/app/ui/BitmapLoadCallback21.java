/*
 * Shows a loaded bitmap in an ImageView and reports the outcome to an optional callback: onResult
 * sets the image only for a non-null result, then passes whether one arrived.
 */
package app.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BitmapLoadCallback21 implements ResultCallback75 {
    public final Function1<Boolean, Unit> callback;
    public final ImageView view;


    @Override
    public final void onResult(Object result) {
        // A result of any other type throws ClassCastException here, while null passes through and
        // is reported as a failed load (false).
        Bitmap bitmap = (Bitmap) result;
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
        Function1<Boolean, Unit> function1 = callback;
        if (function1 != null) {
            function1.invoke(bitmap != null);
        }
    }

    public BitmapLoadCallback21(Function1<? super Boolean, Unit> callback, ImageView imageView) {
        this.callback = (Function1<Boolean, Unit>) callback;
        this.view = imageView;
    }
}
