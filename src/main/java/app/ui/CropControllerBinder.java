/*
 * Attaches a new Drawee controller to an image view, with resultSubject as the controller's data
 * source supplier, so the view's image results come through that provider.
 */
package app.ui;

import X._0zeD;

public final class CropControllerBinder {
    public WeakSubscriptionProvider<ImageResult2<_0zeD>> resultSubject = new WeakSubscriptionProvider<>();

    public CropControllerBinder(DraweeImageView draweeImageView) {
        DraweeControllerBuilder draweeControllerBuilder = DraweeControllerFactory.createBuilder();
        // resultSubject is already set here, because field initializers run before the constructor
        // body.
        draweeControllerBuilder.dataSourceSupplier = resultSubject;
        // The builder receives the view's current controller before the new one is built and
        // installed on the view.
        draweeControllerBuilder.oldController = draweeImageView.getController();
        draweeImageView.setController(draweeControllerBuilder.build());
    }
}
