/*
 * Callback contract through which a chosen PlaybookChoice is delivered; ChoiceClickListener calls
 * it for enabled choices.
 */
package app.ui;

public interface ChoiceCallback {
    void onChoiceSelected(PlaybookChoice playbookChoice);
}
