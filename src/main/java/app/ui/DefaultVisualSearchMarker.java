/*
 * A single shared instance that implements VisualSearchMarker2 and adds no members of its own.
 */
package app.ui;

public final class DefaultVisualSearchMarker implements VisualSearchMarker2 {
    public static final DefaultVisualSearchMarker INSTANCE = new DefaultVisualSearchMarker();
}
