/*
 * Adapts a Kotlin Bitmap callback to the ValueAcceptor interface, so each value a loader accepts
 * is handed straight to the function.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BitmapConsumer2<T> implements ValueAcceptor {
    public final Function1<Bitmap, Unit> callback;

    public BitmapConsumer2(Function1<? super Bitmap, Unit> function1) {
        this.callback = (Function1<Bitmap, Unit>) function1;
    }

    @Override
    public final void accept(Object bitmap) {
        ((Function1) this.callback).invoke(bitmap);
    }
}
