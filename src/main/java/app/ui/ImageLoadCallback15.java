/*
 * Turns image-load listener events into calls on a Function2 that takes a success flag and an
 * error message; kinds 0 and 1 also update a stored view. On failure either kind reports false
 * plus the throwable's message. On image set both report true and null. Kind 0 then resets the
 * ripple background of a UserCardCoverView's cover image, and kind 1 rebuilds a BackgroundView's
 * background from its two styles. Load start always goes to the superclass, and other kinds defer
 * entirely.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import kotlin.jvm.functions.Function2;

public class ImageLoadCallback15 extends BaseImageListener3 {
    public final int kind;
    public Object callback;
    /**
     * Cast to UserCardCoverView for kind 0 and BackgroundView for kind 1; only the image-set
     * handlers read it.
     */
    public Object holder;

    public ImageLoadCallback15(Object callback, Object holder, int i) {
        this.kind = i;
        this.callback = callback;
        this.holder = holder;
    }

    /**
     * The message is null when th is null, so the Function2 must accept a null second argument.
     */
    public static final void reportLoadFailed(ImageLoadCallback15 listener, Uri uri, View view, Throwable th) {

        ((Function2) listener.callback).invoke(false, th != null ? th.getMessage() : null);
    }

    /**
     * Same report as kind 0; kind 1 differs only in its image-set handling.
     */
    public static final void reportLoadFailedAgain(ImageLoadCallback15 listener, Uri uri, View view, Throwable th) {

        ((Function2) listener.callback).invoke(false, th != null ? th.getMessage() : null);
    }

    public static final void notifyImageSet(ImageLoadCallback15 listener, Uri uri, View view, ImageSize imageSize, Animatable animatable) {

        ((Function2) listener.callback).invoke((Object) true, (Object) null);

        // Runs only after the callback returns, so an exception thrown by the callback skips the
        // cover-image update.
        ViewTouchUtils.setPressedRippleBackground(((UserCardCoverView) listener.holder).getCoverImage(), 0.0f);
    }

    public static final void notifyImageSetAgain(ImageLoadCallback15 listener, Uri uri, View view, ImageSize imageSize, Animatable animatable) {

        ((Function2) listener.callback).invoke((Object) true, (Object) null);
        // Both locals refer to the same view. buildBackground receives true along with that view's
        // own primaryStyle and secondaryStyle, and the result becomes its background.
        BackgroundView holder = (BackgroundView) listener.holder;
        BackgroundView backgroundView = holder;
        backgroundView.setBackground(holder.buildBackground(true, holder.primaryStyle, holder.secondaryStyle));
    }

    @Override
    public final void onLoadStarted(Uri uri, View view) {
        // Every branch just calls the superclass, so kind has no effect on load start.
        switch (this.kind) {
            case 0:
                super.onLoadStarted(uri, view);
                return;
            case 1:
                super.onLoadStarted(uri, view);
                return;
            default:
                super.onLoadStarted(uri, view);
                return;
        }
    }

    @Override
    public final void onLoadFailed(Uri uri, View view, Throwable th) {
        switch (this.kind) {
            case 0:
                reportLoadFailed((ImageLoadCallback15) this, uri, view, th);
                return;
            case 1:
                reportLoadFailedAgain((ImageLoadCallback15) this, uri, view, th);
                return;
            default:
                super.onLoadFailed(uri, view, th);
                return;
        }
    }

    @Override
    public final void onImageSet(Uri uri, View view, ImageSize imageSize, Animatable animatable) {
        switch (this.kind) {
            case 0:
                notifyImageSet((ImageLoadCallback15) this, uri, view, imageSize, animatable);
                return;
            case 1:
                notifyImageSetAgain((ImageLoadCallback15) this, uri, view, imageSize, animatable);
                return;
            default:
                super.onImageSet(uri, view, imageSize, animatable);
                return;
        }
    }
}
