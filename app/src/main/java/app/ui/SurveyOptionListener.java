/*
 * Callback contract with three notifications: clear the selection, and select or deselect, each
 * taking an int.
 */
package app.ui;

public interface SurveyOptionListener {
    void onClearSelection();

    void onOptionDeselected(int i);

    void onOptionSelected(int i);
}
