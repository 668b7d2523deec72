/*
 * Scales a width and height so the longer side becomes 280 while keeping the aspect ratio,
 * returning the pair as a float array.
 */
package app.ui;

public final class ImageSizeUtils {

    public static final int INITIAL_VALUE = 0;

    public static final float[] computeThumbnailSize(int width, int height) {
        // Example: 560x280 gives {280, 140}, while a square such as 100x100 takes the second
        // branch and gives {280, 280}.
        if (width > height) {
            return new float[]{280.0f, (((float) height) * 280.0f) / ((float) width)};
        }
        return new float[]{(((float) width) * 280.0f) / ((float) height), 280.0f};
    }
}
