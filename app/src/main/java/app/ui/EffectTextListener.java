/*
 * Receives text from input widgets: each edit, and the text when confirm runs.
 */
package app.ui;

public interface EffectTextListener {
    void onTextChanged(String text);

    void onTextConfirmed(String text);
}
