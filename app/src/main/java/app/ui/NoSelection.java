/*
 * Stateless SelectionMarker exposed as one shared INSTANCE.
 */
package app.ui;

public final class NoSelection implements SelectionMarker {
    public static final NoSelection INSTANCE = new NoSelection();
}
