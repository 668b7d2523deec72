/*
 * Contract for a panel fragment that can close itself on request.
 */
package app.ui;

public interface ClosablePanel {
    void closePanel();
}
