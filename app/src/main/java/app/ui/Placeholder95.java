/*
 * Stateless singleton implementing the empty PlaceholderMarker13 interface.
 */
package app.ui;

public final class Placeholder95 implements PlaceholderMarker13 {
    public static final Placeholder95 INSTANCE = new Placeholder95();
}
