/*
 * Callbacks a share view receives to expand, clear, or toggle whether it is interactive.
 */
package app.ui;

public interface ShareViewCallback {
    void setExpanded(boolean expanded);

    void clear();

    void setInteractive(boolean interactive);
}
