/*
 * Routes image-load outcomes to per-instance callbacks chosen by caseIndex, with target and
 * payload holding whatever objects that case needs. Both overrides switch on the same index. In
 * case 0, a loaded ImageSize goes to a Function1 in target, and a failure runs a Function0 in
 * payload. In case 1, a success tags an ImageView with a File's path and a failure is ignored. Any
 * other index defers to BaseImageListener3.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.ss.android.ugc.tiktok.lite.R;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class ImageCallbackListener extends BaseImageListener3 {
    /**
     * Fixed at construction and read by both overrides, so it must agree with the types put into
     * target and payload, since each case casts them.
     */
    public final int caseIndex;
    public Object target;
    public Object payload;

    public ImageCallbackListener(Object target, Object payload, int caseIndex) {
        super();
        this.caseIndex = caseIndex;
        this.target = target;
        this.payload = payload;
    }

    public static final void invokeErrorCallback(ImageCallbackListener listener, Uri uri, View view, Throwable error) {
        // Reached only for case 0. A null payload skips the call instead of throwing.
        Function0 callback = (Function0) listener.payload;
        if (callback != null) {
            callback.invoke();
        }
    }

    public static final void ignoreErrorEvent(ImageCallbackListener listener, Uri uri, View view, Throwable error) {
    }

    public static final void invokeResultCallback(ImageCallbackListener listener, Uri uri, View view, ImageSize size, Animatable animatable) {
        // A null target means a successful load is simply not reported.
        Function1 callback = (Function1) listener.target;
        if (callback != null) {
            callback.invoke(size);
        }
    }

    /**
     * Case 1 casts target to ImageView and payload to File with no null check. The stored tag is
     * the path string, so a File at /a/b.jpg tags the view with "/a/b.jpg".
     */
    public static final void tagViewWithFilePath(ImageCallbackListener listener, Uri uri, View view, ImageSize size, Animatable animatable) {
        ((ImageView) listener.target).setTag(R.id.dit, ((File) listener.payload).getPath());
    }

    @Override
    public final void onFailure(Uri uri, View view, Throwable error) {
        switch (this.caseIndex) {
            case 0:
                invokeErrorCallback(this, uri, view, error);
                return;
            case 1:
                ignoreErrorEvent(this, uri, view, error);
                return;
            // Only indexes other than 0 and 1 reach the base class's failure handling.
            default:
                super.onFailure(uri, view, error);
                return;
        }
    }

    @Override
    public final void onFinalImageSet(Uri uri, View view, ImageSize size, Animatable animatable) {
        switch (this.caseIndex) {
            case 0:
                invokeResultCallback(this, uri, view, size, animatable);
                return;
            case 1:
                tagViewWithFilePath(this, uri, view, size, animatable);
                return;
            default:
                super.onFinalImageSet(uri, view, size, animatable);
                return;
        }
    }
}
