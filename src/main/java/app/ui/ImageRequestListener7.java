/*
 * Reports image load results to one of two hosts chosen by the kind code set at construction, and
 * defers to the base listener for other kinds. Kind 0 treats host as the template activity: a
 * final image posts a runnable carrying the image size and the activity onto the album decoration
 * view, and failure is ignored. Kind 1 treats host as an autoplay video view and passes true on
 * success or false on failure to its cover-loaded callback.
 */
package app.ui;

import app.lambdas.DualArgRunnable;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.tako.multipletemplate.TakoTemplateActivity;

import kotlin.jvm.functions.Function1;

public class ImageRequestListener7 extends BaseImageListener3
{
    // selects which host handles the image events
    public final int kind;
    public Object host;
    public static final void onFinalPost(ImageRequestListener7 self, Uri imageUri, View view, ImageSize imageSize, Animatable anim) {
        TakoTemplateActivity activity = (TakoTemplateActivity) self.host;
        SmartImageView decoration = activity.albumDecoration;
        // Posting defers the work to the decoration view's message queue. Without a decoration
        // view nothing is posted.
        if (decoration != null) HandlerHook.viewPost(decoration, new DualArgRunnable(imageSize, activity, 15));
    }
    public static final void onFailureIgnore(ImageRequestListener7 self, Uri uri, View view, Throwable t) {
    }
    public static final void onFailureDisable(ImageRequestListener7 self, Uri uri, View view, Throwable t) {
        // A null callback means no listener is set, so the result is dropped without error.
        Function1 callback = ((AutoPlayVideoView) self.host).coverLoadedCallback;
        if (callback != null) callback.invoke(Boolean.FALSE);
    }
    public static final void onFinalEnable(ImageRequestListener7 self, Uri imageUri, View view, ImageSize imageSize, Animatable anim) {
        Function1 callback = ((AutoPlayVideoView) self.host).coverLoadedCallback;
        if (callback != null) callback.invoke(Boolean.TRUE);
    }
    public ImageRequestListener7(Object host, int kind) { this.kind = kind; this.host = host; }
    @Override
    public final void onFailure(Uri uri, View view, Throwable t) { switch (kind) {
    case 0: onFailureIgnore(this, uri, view, t); break;
    case 1: onFailureDisable(this, uri, view, t); break;
    default: super.onFailure(uri, view, t); break; } }
    @Override
    public final void onFinalImageSet(Uri imageUri, View view, ImageSize imageSize, Animatable anim) { switch (kind) {
    case 0: onFinalPost(this, imageUri, view, imageSize, anim); break;
    case 1: onFinalEnable(this, imageUri, view, imageSize, anim); break;
    default: super.onFinalImageSet(imageUri, view, imageSize, anim); break; } }

}
