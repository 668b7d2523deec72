/*
 * Forwards image-loading events to a ThumbnailCallback: setting the final image calls onStart, and
 * a release calls onReleased. Indices 0 and 1 behave the same, and the event arguments (id, image
 * object, animatable) are ignored. Any other index passes the event on to ImageLoadListener35.
 */
package app.ui;

import android.graphics.drawable.Animatable;

public class ImageLoadListener12 extends ImageLoadListener35 {
    /**
     * Set to the ThumbnailCallback passed to the constructor, and cast back without a check in
     * every handler.
     */
    public Object ref;
    public final int index;

    public static final void finalImageSetPrimary(ImageLoadListener12 listener,
                                                  String id,
                                                  Object obj,
                                                  Animatable animatable)
    {
        ((ThumbnailCallback) listener.ref).onStart();
    }

    public static final void finalImageSetSecondary(ImageLoadListener12 listener,
                                                    String id,
                                                    Object obj,
                                                    Animatable animatable)
    {
        ((ThumbnailCallback) listener.ref).onStart();
    }

    public static final void releasePrimary(ImageLoadListener12 listener,
                                            Object obj,
                                            String id)
    {
        ((ThumbnailCallback) listener.ref).onReleased();
    }

    public static final void releaseSecondary(ImageLoadListener12 listener,
                                              Object obj,
                                              String id)
    {
        ((ThumbnailCallback) listener.ref).onReleased();
    }

    public ImageLoadListener12(ThumbnailCallback callback, int index) {
        this.index = index;
        this.ref = callback;
    }

    @Override
    public final void onFinalImageSet(String id, Object obj, Animatable animatable) {
        // onStart fires when the final image is set, so the callback hears of it only after an
        // image has been delivered, not when loading begins.
        switch(this.index) {
            case 0:
                finalImageSetPrimary(this, id, obj, animatable);
                return;
            case 1:
                finalImageSetSecondary(this, id, obj, animatable);
                return;
            default:
                super.onFinalImageSet(id, obj, animatable);
                return;
        }
    }

    @Override
    public final void onRelease(Object obj, String id) {
        // Releases reach onReleased for both indices, and other indices keep the base behavior.
        switch(this.index) {
            case 0:
                releasePrimary(this, obj, id);
                return;
            case 1:
                releaseSecondary(this, obj, id);
                return;
            default:
                super.onRelease(obj, id);
                return;
        }
    }
}
