/*
 * Holds two singletons created once at class load: its own INSTANCE and a shared EmptyMarker108
 * sentinel.
 */
package app.ui;

public final class ComposerDefaults {
    public static final ComposerDefaults INSTANCE;
    public static final EmptyMarker108 EMPTY_MARKER;

    static {
        INSTANCE = new ComposerDefaults();
        EMPTY_MARKER = new EmptyMarker108();
    }
}
