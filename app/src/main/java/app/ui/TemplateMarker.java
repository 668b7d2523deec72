/*
 * Marker interface that adds nothing beyond SceneMarker.
 */
package app.ui;

public interface TemplateMarker extends SceneMarker {}
