/*
 * Image load listener with two behaviors chosen by kind. Kind 0 passes image-set and
 * intermediate-failure events on to an optional next listener in target, and runs the Function0 in
 * extra before each failure. Kind 1 counts down pending loads on a StickerController2; when the
 * count runs out it fires the preload callback in extra and resets the shared preload state. Other
 * kinds and events fall through to the base listener.
 */
package app.ui;

import android.graphics.drawable.Animatable;

import kotlin.jvm.functions.Function0;

public class ChainedImageListener2 extends ImageLoadListener35 {
    // selects which of the merged listener bodies this instance runs
    public final int kind;
    public Object target;
    public Object extra;

    public ChainedImageListener2(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onIntermediateImageFailed(String str, Throwable th) {
        if (this.kind != 0) {
            super.onIntermediateImageFailed(str, th);
            return;
        }
        onIntermediateImageFailedChained(this, str, th);
    }

    /**
     * extra must be a non-null Function0. It runs first, whether or not a next listener exists.
     */
    public static final void onIntermediateImageFailedChained(ChainedImageListener2 listener, String it, Throwable th) {
        ((Function0) listener.extra).invoke();
        ImageLoadListener35 listener2 = (ImageLoadListener35) listener.target;
        if (listener2 != null) {
            listener2.onIntermediateImageFailed(it, th);
        }
    }

    @Override
    public final void onImageSet(String str, Object obj, Animatable animatable) {
        int i = this.kind;
        if (i == 0) {
            onImageSetChained(this, str, obj, animatable);
        } else if (i == 1) {
            onImageSetCountDown(this, str, obj, animatable);
        } else {
            super.onImageSet(str, obj, animatable);
        }
    }

    public static final void onImageSetChained(ChainedImageListener2 listener, String it, Object obj, Animatable animatable) {
        ImageLoadListener35 listener2 = (ImageLoadListener35) listener.target;
        if (listener2 != null) {
            listener2.onImageSet(it, obj, animatable);
        }
    }

    public static final void onImageSetCountDown(ChainedImageListener2 listener, String it, Object obj, Animatable animatable) {
        StickerController2 controller = (StickerController2) listener.target;
        if (controller != null) {
            // Each completed image lowers the pending count by one. With a count of 3, the third
            // completion brings it to 0 and triggers the finishing step below.
            controller.setPendingCount(controller.getPendingCount() - 1);
            if (((StickerController2) listener.target).getPendingCount() <= 0) {
                PreloadCallback preloadCallback = (PreloadCallback) listener.extra;
                if (preloadCallback != null) {
                    // The controller's preload items are handed over before the shared static
                    // state is cleared below.
                    PreloadCountHolder.preload(((StickerController2) listener.target).getPreloadItems());
                    preloadCallback.onSuccess();
                }
                StickerController2 controller1 = (StickerController2) listener.target;
                // The static list and counter are shared by every user of PreloadCountHolder. They
                // are reset whether or not a callback was given.
                PreloadCountHolder.preloadItems.clear();
                PreloadCountHolder.counter.set(0);
                // Restores the default count for the next batch unless the count was raised again
                // in the steps above.
                if (controller1.getPendingCount() <= 0) {
                    controller1.setPendingCount(PreloadCountHolder.defaultCount);
                }
            }
        }
    }
}
