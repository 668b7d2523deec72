/*
 * Stateless RefMarker singleton with no data, shared through INSTANCE.
 */
package app.ui;

public final class NoOpRefBadge implements RefMarker {
    public static final NoOpRefBadge INSTANCE = new NoOpRefBadge();
}
