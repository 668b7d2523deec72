/*
 * Exposes the shared PreloadDefaults instance under the name DEFAULT.
 */
package app.ui;

public final class PreloadConstants {
    public static final PreloadDefaults DEFAULT = PreloadDefaults.INSTANCE;
}
