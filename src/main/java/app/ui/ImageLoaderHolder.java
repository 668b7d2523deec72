/*
 * Holds one shared instance and one shared PhotoModeImageLoader, both created when the class
 * loads.
 */
package app.ui;

public final class ImageLoaderHolder {
    public static final ImageLoaderHolder INSTANCE = new ImageLoaderHolder();
    public static final PhotoModeImageLoader photoModeImageLoader = new PhotoModeImageLoader();
}
