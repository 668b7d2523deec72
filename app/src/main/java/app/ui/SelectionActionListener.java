/*
 * Declares two no-argument callbacks, one for an updated and one for a cleared selection.
 */
package app.ui;

public interface SelectionActionListener {
    void onSelectionUpdated();

    void onSelectionCleared();
}
