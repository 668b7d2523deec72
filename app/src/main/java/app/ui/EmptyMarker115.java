/*
 * Exposes one shared instance of an otherwise empty final class.
 */
package app.ui;

public final class EmptyMarker115 {
    public static final EmptyMarker115 INSTANCE = new EmptyMarker115();
}
