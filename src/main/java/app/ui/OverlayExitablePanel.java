/*
 * Marker subtype of ExitablePanel, adding nothing to the exit contract.
 */
package app.ui;

public interface OverlayExitablePanel extends ExitablePanel {
}
