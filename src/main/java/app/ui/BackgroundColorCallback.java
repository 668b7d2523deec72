/*
 * Turns bitmap-load results into a call on a three-argument callback. The kind passed to the
 * constructor decides which static handler onBitmapLoaded and onFailed use. On success a handler
 * reads the switch color string from the stored BackgroundModel and parses it through
 * BackgroundImageLoader. It then invokes the callback with null, the bitmap, and the parsed color
 * or null. On failure all three arguments are null, and kinds other than 0 and 1 fall back to the
 * superclass.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.feed.model.story.BackgroundModel;

public class BackgroundColorCallback extends BitmapLoadCallback {
    /**
     * Final and set once, so an instance routes every success and failure through the same branch
     * pair.
     */
    public final int kind;
    /**
     * Each handler casts this to ThreeArgCallback, so any other type throws ClassCastException
     * when a load finishes.
     */
    public Object callback;
    /**
     * Read only by the success handlers, which cast it to BackgroundModel.
     */
    public Object background;

    public BackgroundColorCallback(Object callback, Object background, int i) {
        kind = i;
        this.callback = callback;
        this.background = background;
    }

    public static final void notifyBackgroundColor(BackgroundColorCallback listener, Bitmap bitmap) {
        ThreeArgCallback func3 = (ThreeArgCallback) listener.callback;
        Integer num;
        BackgroundModel model = (BackgroundModel) listener.background;
        String colorStr = model.getSwitchColor();
        // A missing switch color still calls the callback, with a null third argument, so the
        // receiver gets the bitmap either way.
        if (colorStr != null) {
            // The getClass result is thrown away; the call only dereferences INSTANCE before the
            // static parseColor is used.
            BackgroundImageLoader.INSTANCE.getClass();
            Integer parseSwitchColor = BackgroundImageLoader.parseColor(colorStr);
            num = parseSwitchColor;
        } else {
            num = null;
        }
        // The first argument is always null here: bitmap goes second and color third.
        func3.invoke(null, bitmap, num);
    }

    /**
     * Gives the same result as notifyBackgroundColor; num starts as null instead of being set in
     * an else branch.
     */
    public static final void notifyBackgroundColorAgain(BackgroundColorCallback listener, Bitmap bitmap) {
        ThreeArgCallback func3 = (ThreeArgCallback) listener.callback;
        Integer num = null;
        BackgroundModel model = (BackgroundModel) listener.background;
        String colorStr = model.getSwitchColor();
        if (colorStr != null) {
            BackgroundImageLoader.INSTANCE.getClass();
            Integer parseSwitchColor = BackgroundImageLoader.parseColor(colorStr);
            num = parseSwitchColor;
        }
        func3.invoke(null, bitmap, num);
    }

    /**
     * The Throwable is dropped, so the receiver learns of a failure only from the null bitmap
     * argument.
     */
    public static final void notifyFailure(BackgroundColorCallback listener, Throwable th) {

        ThreeArgCallback func3 = (ThreeArgCallback) listener.callback;
        func3.invoke(null, null, null);
    }

    public static final void notifyFailureAgain(BackgroundColorCallback listener, Throwable th) {

        ThreeArgCallback func3 = (ThreeArgCallback) listener.callback;
        func3.invoke(null, null, null);
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        // Kinds 0 and 1 differ only in how num is set, so both give the callback the same
        // arguments.
        switch (this.kind) {
            case 0:
                notifyBackgroundColor((BackgroundColorCallback) this, bitmap);
                return;
            case 1:
                notifyBackgroundColorAgain((BackgroundColorCallback) this, bitmap);
                return;
            default:
                super.onBitmapLoaded(bitmap);
                return;
        }
    }

    @Override
    public final void onFailed(Throwable th) {
        switch (this.kind) {
            case 0:
                notifyFailure((BackgroundColorCallback) this, th);
                return;
            case 1:
                notifyFailureAgain((BackgroundColorCallback) this, th);
                return;
            default:
                super.onFailed(th);
                return;
        }
    }
}
