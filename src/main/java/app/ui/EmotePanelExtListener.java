/*
 * Marker extension of EmotePanelListener that adds no methods of its own.
 */
package app.ui;

public interface EmotePanelExtListener extends EmotePanelListener {
}
