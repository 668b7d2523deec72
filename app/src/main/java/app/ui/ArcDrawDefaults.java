/*
 * Holds two shared drawing defaults, filter quality 3 and blend mode 1, set once at class
 * initialization.
 */
package app.ui;

public final class ArcDrawDefaults {
    public static final int DEFAULT_BLEND_MODE;
    public static final int DEFAULT_FILTER_QUALITY;
    public static final ArcDrawDefaults INSTANCE;

    static {
        INSTANCE = new ArcDrawDefaults();
        DEFAULT_FILTER_QUALITY = 3;
        DEFAULT_BLEND_MODE = 1;
    }
}
