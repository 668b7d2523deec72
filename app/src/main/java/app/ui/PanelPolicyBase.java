/*
 * Marker interface adding nothing to ViewState; PanelPolicySource builds on it.
 */
package app.ui;

public interface PanelPolicyBase extends ViewState {
}
