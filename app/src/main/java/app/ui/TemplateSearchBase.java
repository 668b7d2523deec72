/*
 * Marker interface that extends ComponentMarker and declares no methods of its own.
 */
package app.ui;

public interface TemplateSearchBase extends ComponentMarker {
}
