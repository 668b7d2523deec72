/*
 * Contract for resetting a search bar and setting two button flags.
 */
package app.ui;

public interface SearchBarControl {
    void reset();
    void updateButtons(boolean first, boolean second);
}
