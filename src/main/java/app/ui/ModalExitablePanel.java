/*
 * Marker subtype of ExitablePanel that declares no methods of its own.
 */
package app.ui;

public interface ModalExitablePanel extends ExitablePanel {
}
