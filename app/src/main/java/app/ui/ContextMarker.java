/*
 * Marker interface that adds nothing beyond the context accessor it extends.
 */
package app.ui;

public interface ContextMarker extends ContextHolder7 {
}
