/*
 * Forwards each non-null result to a Kotlin function and drops null results, so the function is
 * never invoked with null.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BitmapResultCallback2 implements ResultCallback75 {
    public final Function1<Bitmap, Unit> callback;

    public BitmapResultCallback2(Function1<? super Bitmap, Unit> callback) {
        this.callback = (Function1<Bitmap, Unit>) callback;
    }

    @Override
    public final void onResult(Object obj) {
        if (obj != null) {
            ((Function1) callback).invoke(obj);
        }
    }
}
