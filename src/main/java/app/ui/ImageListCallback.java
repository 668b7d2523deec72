/*
 * Reacts to a prefetch result by fetching each URL on its own and handing the first usable bitmap
 * to the callback. It falls back to loading the whole URL model when no bitmap has been delivered
 * yet.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.mt.protector.impl.UriProtector;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageListCallback<T> implements ResultCallback2 {
    public final Function1<Bitmap, Unit> callback;
    public final ImageUrlModel2 imageUrlModel;
    public final List<String> urls;

    public ImageListCallback(List<String> list, ImageUrlModel2 imageUrlModel2, Function1<? super Bitmap, Unit> function1) {
        this.urls = list;
        this.imageUrlModel = imageUrlModel2;
        this.callback = (Function1<Bitmap, Unit>) function1;
    }

    @Override
    public final void onResult(Object o) {
        Boolean result = (Boolean) o;
        BooleanHolder holder = new BooleanHolder();
        // One flag is shared by every per-URL callback, so at most one bitmap reaches the callback
        // from this loop.
        BooleanHolder doneFlag = holder;
        if (result) {
            List<String> list = urls;
            Function1<Bitmap, Unit> function1 = callback;
            for (String path : list) {
                ImageRequestFactory4.getFactory().fetch(UriProtector.parse(path), new SingleBitmapCallback<>(function1, doneFlag));
            }
        }
        // Checked right after the loop, so the fallback runs when the result was false or when no
        // fetch had delivered a bitmap by then.
        if (!doneFlag.element) {
            System.currentTimeMillis();
            ImageRequestFactory4.request(imageUrlModel).prefetchWithListener(new BitmapCallback4<>(callback, 2));
        }
    }
}
