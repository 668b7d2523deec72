/*
 * Image-load listener for a TakoNewImageAssem. A load failure resets the assem's view for the
 * image card. When the final image is set, the loaded image size is passed to an optional
 * callback.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import com.ss.android.ugc.aweme.tako.botpage.cards.answer.image.TakoNewImageAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageLoadListener21 extends ControllerListener {
    public final Function1<ImageSize, Unit> callback;
    public final TakoNewImageAssem assem;
    public final ImageCardData imageCard;

    public ImageLoadListener21(Function1<? super ImageSize, Unit> callback, TakoNewImageAssem assem, ImageCardData imageCard) {
        super();
        // The unchecked cast narrows the contravariant callback type, so it can be invoked
        // directly with an ImageSize.
        this.callback = (Function1<ImageSize, Unit>) callback;
        this.assem = assem;
        this.imageCard = imageCard;
    }

    @Override
    public void onFailure(Uri uri, View view, Throwable throwable) {
        TakoNewImageAssem.resetView(assem, imageCard);
    }

    @Override
    public void onFinalImageSet(Uri uri, View view, ImageSize imageSize, Animatable animatable) {
        Function1<ImageSize, Unit> function = callback;
        // A null callback is allowed, and in that case the loaded size is simply dropped.
        if (function != null) {
            function.invoke(imageSize);
        }
    }
}
