/*
 * Member-less marker extending ComponentMarker, a type distinct from PanelMarker2.
 */
package app.ui;

public interface PanelTag extends ComponentMarker {
}
