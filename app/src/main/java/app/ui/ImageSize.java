/*
 * Holds the pixel width and height of a loaded image as final fields, with a fixed-locale text
 * form.
 */
package app.ui;

import java.util.Locale;

public final class ImageSize {
    public final int height;
    public final int width;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final String toString() {
        // Locale.US keeps the number formatting the same whatever the device locale.
        return ViewUtils2.format(Locale.US, "image width=%d, height=%d", new Object[]{this.width, this.height});
    }
}
