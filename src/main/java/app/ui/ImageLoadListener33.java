/*
 * Callback for a URL lookup: either failure, or the resolved key and builder.
 */
package app.ui;

public interface ImageLoadListener33 {
    void onFailed();

    void onLoaded(ImageUrlKey urlKey, ImageUrlBuilder imageUrlBuilder);
}
