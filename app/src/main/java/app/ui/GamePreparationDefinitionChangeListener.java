/*
 * Callback raised when the chosen stream definition changes.
 */
package app.ui;

public interface GamePreparationDefinitionChangeListener {
    void onDefinitionChanged();
}
