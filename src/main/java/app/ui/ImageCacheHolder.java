/*
 * Holds one static image info cache shared by every caller.
 */
package app.ui;

public final class ImageCacheHolder {
    public static final ImageInfoCache cache = new ImageInfoCache();
}
