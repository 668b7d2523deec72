/*
 * Loads an ImageModel through ImageLoader13 on the IO scheduler and delivers the outcome on the
 * main scheduler. The first consumer gets the context and function1, and the second consumer gets
 * function12.
 */
package app.ui;

import Y.CallbackConsumer3;
import Y.SwitchConsumer2;

import android.content.Context;

import com.bytedance.android.live.base.model.ImageModel;

import kotlin.jvm.functions.Function1;

public final class ImageModelLoader {
    public static final int DEFAULT_VALUE = 0;

    public static void loadImage(Context context, ImageModel imageModel, Function1 function1, Function1 function12) {
        ImageLoader13.load(imageModel)
                .subscribeOn(IoScheduler2.get())
                .observeOn(MainScheduler.get())
                .subscribe(new CallbackConsumer3(context, function1, 12), new SwitchConsumer2(function12, 23));
    }
}
