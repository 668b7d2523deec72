/*
 * Rebuilds an image request once a view's size is known. onSizeChanged sets resize options from
 * the new width and height, builds the request into the controller builder and installs the
 * resulting controller on the target image view.
 */
package app.ui;

public final class ChatImageSizeListener implements ViewSizeListener {
    public ImageRequestSpec view;
    public ImageControllerBuilder controllerBuilder;
    public BitmapImageView bitmapImageView;
    public ChatImageSizeListener(ImageRequestSpec view, ImageControllerBuilder controllerBuilder, BitmapImageView destView) {
        this.view = view;
        this.controllerBuilder = controllerBuilder;
        bitmapImageView = destView;
    }
    @Override
    public final void onSizeChanged(int w, int h) {
        ImageRequestSpec b = this.view;
        ImageControllerBuilder dcb = this.controllerBuilder;
        // With no request spec, the size change is ignored entirely.
        if (b == null) return;
        b.resizeOptions = new ImageResizeOptions(w, h);
        dcb.imageRequest = b.build();
        bitmapImageView.setController(dcb.build());
    }
}
