/*
 * Marker interface with no methods; DetailPanelHolder implements it and DetailPanelShareAction
 * stores it.
 */
package app.ui;

public interface PanelHolder2 {
}
