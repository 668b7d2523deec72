/*
 * Holds DEFAULT_VALUE of 0 and calls a class-load hook once when the class loads.
 */
package app.ui;

public final class ImageCropConstants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        ClassLoadHook.onClassLoaded();
    }
}
