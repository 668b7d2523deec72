/*
 * One-shot attach listener. The first time the watched view is attached, it unregisters itself and
 * reads the image item params from the assem. If that item has an onImageAttached callback, it
 * calls it with the item's index and the stored image view. Detach events are ignored.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.nimblecard.components.image.ui.NimbleImageAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * OnAttachStateChangeListener that, once the view is attached to the window,
 * removes itself and passes the item index and image view to the item's callback.
 */
public final class ImageAttachStateListener implements View.OnAttachStateChangeListener {

    public final View attachedView;
    public final NimbleImageAssem imageAssem;
    public final View imageView;

    public ImageAttachStateListener(View view, NimbleImageAssem nimbleImageAssem, View imageView) {
        this.attachedView = view;
        this.imageAssem = nimbleImageAssem;
        this.imageView = imageView;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        // Removing itself first means any later re-attachment will not fire the callback again.
        this.attachedView.removeOnAttachStateChangeListener(this);
        // The params are cast to NimbleImageItem here and again for the index, so params of
        // another type throw ClassCastException.
        Function2<Integer, View, Unit> callback = ((NimbleImageItem) ItemParamsProvider.getParams(this.imageAssem)).onImageAttached;
        if (callback != null) {
            callback.invoke(Integer.valueOf(((NimbleImageItem) ItemParamsProvider.getParams(this.imageAssem)).index),
                    this.imageView);
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
