package app.ui;

/**
 * Constants for preload operations.
 */
public final class PreloadConstants2 {

    /**
     * Zero sets no flag bits, so no argument gets overridden.
     */
    public static final int DEFAULT_FLAGS = 0;
}
