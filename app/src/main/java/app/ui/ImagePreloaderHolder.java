/*
 * Holds one shared instance, exposed as ImagePreloader2.DEFAULT; it has no members.
 */
package app.ui;

public final class ImagePreloaderHolder {

    public static final ImagePreloaderHolder INSTANCE = new ImagePreloaderHolder();
}
