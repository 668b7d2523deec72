/*
 * Callbacks from SearchTextWatcher8: first input, each change with the maximum length, and a
 * full-length entry.
 */
package app.ui;

public interface OtpListener {
    void onCountChanged(int i, CharSequence charSequence);

    void onInputMatched(CharSequence charSequence);

    void onInputStarted();
}
