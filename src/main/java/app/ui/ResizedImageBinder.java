/*
 * Builds an image request from the media item's file path, with a _0zPZ holding the target width
 * and height stored in the builder's LIZJ field. It wraps that request in a new controller that is
 * given the view's current controller, then sets the new controller on the view.
 */
package app.ui;

import android.util.Size;

import com.ss.android.ugc.aweme.ecommerce.base.selector.model.TikTokMediaModel;

public final class ResizedImageBinder {

    public static final int DEFAULT_VALUE = 0;

    public static void applyResizedController(DraweeImageView draweeImageView, TikTokMediaModel tikTokMediaModel, Size size) {
        _0zf2 requestBuilder = _0zf2.LIZLLL(UriUtils.toUri(tikTokMediaModel.getFilePath()));
        requestBuilder.LIZJ = new _0zPZ(size.getWidth(), size.getHeight());
        _0zf1 request = requestBuilder.LIZ();
        _0zma controllerBuilder = DraweeControllerFactory.newControllerBuilder();
        // With a null view the controller is still built but never attached.
        controllerBuilder.LJIILJJIL = draweeImageView != null ? draweeImageView.getController() : null;
        controllerBuilder.LIZLLL = request;
        _0zmg controller = controllerBuilder.LIZ();
        if (draweeImageView != null) {
            draweeImageView.setController(controller);
        }
    }
}
