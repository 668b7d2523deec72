/*
 * Image listener that tags an ImageView under a fixed view-tag id once its image loads. It also
 * reports the outcome through an optional callback: true on completion and false on failure.
 * Intermediate, start and release events are ignored.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageTagCallback implements ImageDisplayListener {
    public final ImageView imageView;
    public final String tag;
    public final Function1<Boolean, Unit> callback;

    public ImageTagCallback(ImageView imageView, String str, Function1<? super Boolean, Unit> function) {
        this.imageView = imageView;
        this.tag = str;
        this.callback = (Function1<Boolean, Unit>) function;
    }

    @Override
    public final void onIntermediateImageFailed(Uri uri, Throwable th) {
    }

    @Override
    public final void onStart(Uri uri, View view) {
    }

    @Override
    public final void onFailed(Uri uri, View view, Throwable th) {
        // The callback may be null, in which case failure produces no effect at all.
        Function1<Boolean, Unit> function = this.callback;
        if (function != null) {
            function.invoke(Boolean.FALSE);
        }
    }

    @Override
    public final void onCompleted(Uri uri, View view, ImageSize size, Animatable animatable) {
        // The tag is set before the callback runs, so the callback can already read it from the
        // view; on failure the tag is not set.
        this.imageView.setTag(R.id.dit, this.tag);
        Function1<Boolean, Unit> function = this.callback;
        if (function != null) {
            function.invoke(Boolean.TRUE);
        }
    }

    @Override
    public final void onRelease(Uri uri) {
    }

    @Override
    public final void onIntermediateImageSet(Uri uri, ImageSize size) {
    }
}
