/*
 * Listens to image-load events and, when the final image is set, makes the view stored at
 * construction visible. Each overridden callback switches on kind and calls a static helper: kind
 * 0 goes to the ForView helpers and kind 1 to the ForOptionalView ones. Only the two final-image
 * helpers do anything; failure, reset, submit and intermediate events are no-ops for both kinds.
 * Any other kind turns every callback into a no-op.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

public class ImageRequestListener6 implements ImageRequestListener3 {
    // Kind 0 assumes a non-null view, kind 1 checks it first.
    public final int kind;
    /**
     * Stored as Object and cast to View when used. This is the view shown on the final image, not
     * the view argument that the callbacks receive. It is public and not final, so it can be
     * replaced after construction.
     */
    public Object view;

    /**
     * The view passed here is the one later made visible. Passing a kind other than 0 or 1 makes
     * every callback return without acting.
     */
    public ImageRequestListener6(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    public static final void onLoadFailedForView(ImageRequestListener6 listener, Uri uri, Throwable throwable) {
    }

    public static final void onLoadFailedForOptionalView(ImageRequestListener6 listener, Uri uri, Throwable throwable) {
    }

    public static final void onViewResetForView(ImageRequestListener6 listener, Uri uri, View view) {
    }

    public static final void onViewResetForOptionalView(ImageRequestListener6 listener, Uri uri, View view) {
    }

    public static final void onViewLoadFailedForView(ImageRequestListener6 listener, Uri uri, View view, Throwable throwable) {
    }

    public static final void onViewLoadFailedForOptionalView(ImageRequestListener6 listener, Uri uri, View view, Throwable throwable) {
    }

    public static final void onFinalImageSetForView(ImageRequestListener6 listener, Uri uri, View view, ImageSize size, Animatable animatable) {
        // Uses the stored view, not the view argument of the callback. There is no null check, so
        // kind 0 relies on a view having been supplied.
        ViewUtils5.setVisibility(View.VISIBLE, (View) listener.view);
    }

    public static final void onFinalImageSetForOptionalView(ImageRequestListener6 listener, Uri uri, View view, ImageSize size, Animatable animatable) {
        View target = (View) listener.view;
        // This null check lets a kind 1 listener be built without a view, in which case the
        // final-image event simply does nothing.
        if (target != null) {
            ViewUtils5.setVisibility(View.VISIBLE, target);
        }
    }

    public static final void onSubmitForView(ImageRequestListener6 listener, Uri uri) {
    }

    public static final void onSubmitForOptionalView(ImageRequestListener6 listener, Uri uri) {
    }

    public static final void onIntermediateImageSetForView(ImageRequestListener6 listener, Uri uri, ImageSize size) {
    }

    public static final void onIntermediateImageSetForOptionalView(ImageRequestListener6 listener, Uri uri, ImageSize size) {
    }

    @Override
    public final void onLoadFailed(Uri uri, Throwable throwable) {
        // Every override uses this same dispatch shape; adding a kind means adding a case to each
        // of the six switches and a matching pair of helpers.
        switch (kind) {
            case 0:
                onLoadFailedForView(this, uri, throwable);
                return;
            case 1:
                onLoadFailedForOptionalView(this, uri, throwable);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onViewReset(Uri uri, View view) {
        switch (kind) {
            case 0:
                onViewResetForView(this, uri, view);
                return;
            case 1:
                onViewResetForOptionalView(this, uri, view);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onViewLoadFailed(Uri uri, View view, Throwable throwable) {
        switch (kind) {
            case 0:
                onViewLoadFailedForView(this, uri, view, throwable);
                return;
            case 1:
                onViewLoadFailedForOptionalView(this, uri, view, throwable);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onFinalImageSet(Uri uri, View view, ImageSize size, Animatable animatable) {
        // This is the only dispatch whose targets have a visible effect.
        switch (kind) {
            case 0:
                onFinalImageSetForView(this, uri, view, size, animatable);
                return;
            case 1:
                onFinalImageSetForOptionalView(this, uri, view, size, animatable);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onSubmit(Uri uri) {
        switch (kind) {
            case 0:
                onSubmitForView(this, uri);
                return;
            case 1:
                onSubmitForOptionalView(this, uri);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onIntermediateImageSet(Uri uri, ImageSize size) {
        switch (kind) {
            case 0:
                onIntermediateImageSetForView(this, uri, size);
                return;
            case 1:
                onIntermediateImageSetForOptionalView(this, uri, size);
                return;
            default:
                return;
        }
    }
}
