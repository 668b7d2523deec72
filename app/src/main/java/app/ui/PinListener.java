/*
 * Callbacks from ClearableTextWatcher: first input, each change, and a full-length entry.
 */
package app.ui;

public interface PinListener {
    void onInputChanged();

    void onInputMatched(CharSequence charSequence);

    void onInputStarted();
}
