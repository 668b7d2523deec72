/*
 * Forwards two image-load events to optional Kotlin lambdas: a failure on a view goes to onError
 * with the throwable, and a final image set runs finalAction. The three kinds, 0 to 2, behave
 * identically; any other kind makes every callback a no-op. Submit, intermediate image, view reset
 * and plain load failure are ignored for every kind.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class ImageRequestListener implements ImageLoadListener {
    // Selects which of the merged listener variants this instance runs
    public final int kind;
    public Object finalAction;
    public Object onError;

    /**
     * Either lambda may be null; each use checks it, so passing null simply turns that event off.
     */
    public ImageRequestListener(Function0 function0, Function1 function1, int i) {
        this.kind = i;
        this.finalAction = function0;
        this.onError = function1;
    }

    @Override // app.ui.ImageLoadListener
    public final void onLoadFailed(Uri uri, Throwable th) {
        // Only the view-level failure reaches onError; a failure reported here without a view is
        // dropped.
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            default:
                return;
        }
    }

    @Override // app.ui.ImageLoadListener
    public final void onViewReset(Uri uri, View view) {
        // View resets leave both lambdas uncalled, so a reset view triggers neither.
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            default:
                return;
        }
    }

    @Override // app.ui.ImageLoadListener
    public final void onViewLoadFailed(Uri uri, View view, Throwable th) {
        switch (this.kind) {
            case 0:
                // The throwable is passed on as given, null included.
                Function1 function1 = (Function1) this.onError;
                if (function1 != null) {
                    function1.invoke(th);
                }
                break;
            case 1:
                Function1 function12 = (Function1) this.onError;
                if (function12 != null) {
                    function12.invoke(th);
                }
                break;
            case 2:
                Function1 function13 = (Function1) this.onError;
                if (function13 != null) {
                    function13.invoke(th);
                }
                break;
            default:
                break;
        }
    }

    @Override // app.ui.ImageLoadListener
    public final void onFinalImageSet(Uri uri, View view, ImageInfo2 imageInfo, Animatable animatable) {
        switch (this.kind) {
            case 0:
                // finalAction takes no arguments, so the uri, view, image info and animatable are
                // not passed to it.
                Function0 function0 = (Function0) this.finalAction;
                if (function0 != null) {
                    function0.invoke();
                }
                break;
            case 1:
                Function0 function02 = (Function0) this.finalAction;
                if (function02 != null) {
                    function02.invoke();
                }
                break;
            case 2:
                Function0 function03 = (Function0) this.finalAction;
                if (function03 != null) {
                    function03.invoke();
                }
                break;
            default:
                break;
        }
    }

    @Override // app.ui.ImageLoadListener
    public final void onSubmit(Uri uri) {
        switch (this.kind) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            default:
                break;
        }
    }

    @Override // app.ui.ImageLoadListener
    public final void onIntermediateImageSet(Uri uri, ImageInfo2 imageInfo) {
        switch (this.kind) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            default:
                break;
        }
    }
}
