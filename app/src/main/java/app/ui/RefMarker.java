/*
 * Empty marker interface; NoOpRefBadge provides a shared stateless implementation of it.
 */
package app.ui;

public interface RefMarker {
}
