/*
 * Adapts a two-argument function into a BitmapProvider2: each request's key and width-height pair
 * go to the function, and only a usable bitmap is passed back.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class FunctionBitmapLoader implements BitmapProvider2 {
    public final Function2<String, Pair<Integer, Integer>, Bitmap> bitmapProvider;

    public FunctionBitmapLoader(Function2<? super String, ? super Pair<Integer, Integer>, Bitmap> function2) {
        this.bitmapProvider = (Function2<String, Pair<Integer, Integer>, Bitmap>) (Function2) function2;
    }

    @Override
    public final Bitmap createBitmap(BitmapRequest2 bitmapRequest) {
        Function2<String, Pair<Integer, Integer>, Bitmap> function2 = bitmapProvider;
        String key = bitmapRequest.key;
        // A null key is sent as an empty string, so the function never receives null.
        if (key == null) {
            key = "";
        }
        Bitmap result = function2.invoke(key, new Pair<>(bitmapRequest.width, bitmapRequest.height));
        // A null or recycled result becomes null.
        if (result != null && !result.isRecycled()) {
            return result;
        }
        return null;
    }
}
