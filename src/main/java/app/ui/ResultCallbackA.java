/*
 * Receives a GiftGalleryData result through a single onResult call.
 */
package app.ui;

public interface ResultCallbackA {
    void onResult(GiftGalleryData result);
}
