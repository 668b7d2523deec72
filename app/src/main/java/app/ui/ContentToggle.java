/*
 * Single-method contract for showing or hiding a holder's main content.
 */
package app.ui;

public interface ContentToggle {
    void setContentVisible(boolean z);
}
